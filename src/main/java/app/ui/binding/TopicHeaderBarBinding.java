/*
 * Binds the topic header bar, a RelativeLayout root with a close image and a topic name text. bind
 * looks up those two children by id and reuses the root itself for the topBar field. As a result,
 * getRoot() and topBar refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the topic_header_bar layout.
 *
 */
public final class TopicHeaderBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageButtonClose;

  /**
   * Not a separate child: bind assigns the root view here. Changes made through topBar therefore
   * also affect getRoot().
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topicName;

  private TopicHeaderBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageButtonClose, @NonNull RelativeLayout topBar,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.topBar = topBar;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.topic_header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHeaderBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      // The root is reused rather than searched for, and it is not checked for null. id stays at
      // imageButtonClose's value, which does not matter because no break follows this line.
      RelativeLayout topBar = (RelativeLayout) rootView;

      id = ViewIds.topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The root is cast twice to RelativeLayout, once for topBar and once here. A root of another
      // type fails at the first cast.
      return new TopicHeaderBarBinding((RelativeLayout) rootView, imageButtonClose, topBar,
          topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
