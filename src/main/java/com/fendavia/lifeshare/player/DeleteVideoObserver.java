package com.fendavia.lifeshare.player;

import android.content.Context;

import com.fendavia.lifeshare.utils.reactive.BaseObserver;

/**
 * Callback class for notifying when video was deleted. Removes the item from the list
 * and refreshes the video list, or closes the player when the list is empty.
 */

public class DeleteVideoObserver extends BaseObserver<Void> {

    private final int index; // indicates which item was deleted
    private final ModalVideoPlayerActivity owner;

    public DeleteVideoObserver(ModalVideoPlayerActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onDone(Void resource) {
        onDeleted(resource);
    }

    /**
     * No-op hook; the list update happens in onComplete.
     */
    public void onDeleted(Void x) {

    }

    @Override
    public Context getContextForObserver() {
        return this.owner;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // When delete of the item was completed.
        owner.playlist.items.remove(index);
        if (owner.playlist.items.size() == 0) {
            // Deleting the last item closes the player.
            owner.onBackPressed();
        } else {
            // Passes the shortened list back to the player.
            owner.playerFragment.updatePlayList(owner.playlist, 0.0);
        }
    }
}
