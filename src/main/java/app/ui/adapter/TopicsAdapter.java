/*
 * Acts as the list-adapter delegate for TopicDictionary rows. isForViewType claims a position only
 * when its item is a TopicDictionary; onCreateViewHolder inflates the topic_pod layout into a
 * TopicViewHolder, and onBindViewHolder binds that holder with the item at the position and a
 * ClickListener built from the item click listener, the topic and the whole list. The static
 * onTopicClick reports a click by passing the topic and its index in the list to the item click
 * listener.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.casino2.ClickListener;
import app.resources2.LayoutIds;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {

    public static void onTopicClick(ItemClickListener itemClickListener, TopicDictionary topicDictionary, List list, View view) {
        handleTopicClick(itemClickListener, topicDictionary, list, view);
    }

    /**
     * Does nothing when no listener is set; indexOf uses equals, which TopicDictionary does not
     * override, so the index is found by identity and is -1 when this instance is not in the list.
     */
    private static final void handleTopicClick(ItemClickListener itemClickListener, TopicDictionary topicDictionary, List<? extends DisplayableItem> list, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(topicDictionary, list.indexOf(topicDictionary), null);
        }
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> list, int i) {
        Intrinsics.checkNotNullParameter(list, "items");
        // list.get throws IndexOutOfBoundsException if i is outside the list.
        return list.get(i) instanceof TopicDictionary;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false for attachToRoot leaves adding the row to the RecyclerView, which happens
        // when the holder is laid out.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.topic_pod, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026topic_pod, parent, false)");
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> list, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        // Both casts rely on isForViewType having accepted this position; any other item type
        // throws ClassCastException.
        TopicDictionary topicDictionary = (TopicDictionary) list.get(position);
        // The holder is rebound with a new listener on each bind, and the payloads list is not
        // used.
        topicViewHolder.bind(topicDictionary, new ClickListener(itemClickListener, topicDictionary, list, 3));
    }
}
