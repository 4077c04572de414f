/*
 * Binds YoutubeFullScreenActivity's YouTubePlayerView into its youTubePlayerView field, searching
 * the window's decor view unless a source view is given, and sets the field back to null on
 * unbind.
 */
package com.renrizo.brainpower;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeFullScreenActivity_ViewBinding implements Unbinder {
  private YoutubeFullScreenActivity target;

  public YoutubeFullScreenActivity_ViewBinding(YoutubeFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YoutubeFullScreenActivity_ViewBinding(YoutubeFullScreenActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks youtube_player_view or that view is of another type.
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    YoutubeFullScreenActivity target = this.target;
    // Guards against a second unbind, which would otherwise write to a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerView = null;
  }
}
