/*
 * Declares the controls a media player exposes: track skipping, play and pause, duration and
 * position queries, seeking, and saving and restoring state.
 */
package com.android.utils.media;

public interface IMediaController {
	public void previous();

	public void next();

	public boolean isPlaying();

	public void play();

	public void pause();

	public int getDuration();

	public int getPosition();

	public void seekTo(int position);

	public void saveState();

	public void loadState();

}
