/*
 * Holds one topic row and, when bound, shows the topic's description in its TextView and attaches
 * the given click listener to that same view.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class TopicViewHolder extends RecyclerView.ViewHolder {

    public TopicViewHolder(View view) {
        super(view);
    }

    /**
     * Both arguments must be non-null; a null description is passed to setText unchanged.
     */
    public final void bind(TopicDictionary topicDictionary, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(topicDictionary, "topicDictionary");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        getTextViewTopic().setText(topicDictionary.getDescription());
        getTextViewTopic().setOnClickListener(onClickListener);
    }

    /**
     * The view is looked up by id on every call, not cached; checkNotNullExpressionValue throws if
     * the inflated row lacks the textViewTopic view.
     */
    public final TextView getTextViewTopic() {
        View view = this.itemView.findViewById(ViewIds.textViewTopic);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.textViewTopic)");
        return (TextView) view;
    }
}
