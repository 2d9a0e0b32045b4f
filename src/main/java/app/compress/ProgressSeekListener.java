/*
 * Connects a SeekBar whose values are seconds to the player of a CompressVideoPlayerView: user
 * drags record a position, and releasing the thumb updates the owner's progress display and seeks
 * the player there.
 */
package app.compress;

import android.widget.SeekBar;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CompressVideoPlayerView owner;

    /**
     * Starts at 0 and keeps the last user-chosen value between drags, so a release without a new
     * drag reuses it.
     */
    public int progress;

    public ProgressSeekListener(CompressVideoPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Only user changes are stored, so programmatic setProgress calls during playback do not
        // replace the seek target.
        if (fromUser) {
            this.progress = value;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        long zero = 0;
        long max = seekBar != null ? (long) seekBar.getMax() : 0;
        // A null bar or a zero max leaves nothing to seek through, so it returns before touching
        // the player.
        if (max == zero) {
            return;
        }
        long start = (long) this.progress;
        // Passes elapsed and remaining seconds; with max 120 and progress 45 that is 45 and 75.
        CompressVideoPlayerView.updateProgress(this.owner, start, max - start);
        // progress is in seconds, the player expects milliseconds
        long positionMs = ((long) this.progress) * 1000;
        this.owner.getController().getPlayer().seekTo(positionMs);
    }
}
