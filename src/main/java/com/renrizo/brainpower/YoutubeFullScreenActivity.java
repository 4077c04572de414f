/*
 * Plays one YouTube video full screen. onCreate takes the video id and a start time in
 * milliseconds from the intent, then initializes the bound YouTubePlayerView. On success the
 * player switches to the chromeless style and loads the video at that time; on failure only a log
 * line is written.
 */
package com.renrizo.brainpower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.renrizo.brainpower.utility.Common;

/**
 * Extends YouTubeBaseActivity, the base class a YouTubePlayerView must be hosted in.
 */
public class YoutubeFullScreenActivity extends YouTubeBaseActivity{
    private static final String TAG= YoutubeFullScreenActivity.class.getSimpleName();
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;
    private String videoID;
    /**
     * Start offset in milliseconds; it stays 0 when the time extra is missing, so playback starts
     * at the beginning.
     */
    private int videoTime=0;
    private YoutubeFullScreenActivity mActivity;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        mContext=this;
        setContentView(R.layout.activity_youtube_full_screen);
        ButterKnife.bind(mActivity);
        videoID=getIntent().getStringExtra("video_id");
        if (getIntent().hasExtra("video_id")) {
            videoID=getIntent().getStringExtra("video_id");
            videoTime=getIntent().getIntExtra("time",0);
        } else {
            onBackPressed();
        }
        initializeYoutubePlayer();
    }

//    initialize the Youtube Player
    private void initializeYoutubePlayer()
    {
        // Initialization runs asynchronously, and the success callback reads videoID and
        // videoTime, so both must be set before this call.
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // wasRestored is true when the player was restored; the video is loaded only on a
                // fresh start so a restored position is not reset.
                if(!wasRestored)
                {
                    // CHROMELESS hides all player controls, so the user cannot seek or pause from
                    // the player itself.
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                    youTubePlayer.loadVideo(videoID,videoTime);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // The reason carried in the result is not logged, and the screen stays open
                // without a video.
                Common.errorLog(TAG,"Youtube Player View initialization failed");
            }
        });
    }
}
