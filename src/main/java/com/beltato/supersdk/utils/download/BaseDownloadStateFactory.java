package com.beltato.supersdk.utils.download;

import com.beltato.supersdk.utils.download.abst.ADownloadDisplayHelper;

/**
 * The download states, and for each the object that shows it (through a display helper) and
 * acts on a tap in it (through a click helper).
 */
public class BaseDownloadStateFactory {

    /** Where a download stands. */
    public enum State {
        /** The server answered with an error instead of the file. */
        NONE,
        /** Not started, or cancelled: nothing is in. */
        NEW,
        /** Started; waiting for a free download thread. */
        WAIT,
        /** Asking the server for the file. */
        CONNECT,
        /** The file is coming in. */
        DOWNLOADING,
        /** Pause asked; the task is stopping. */
        PAUSING,
        /** Stopped; what is in stays for a continue. */
        PAUSED,
        /** Cancel asked; the task is stopping and the file will go. */
        CANCELING,
        /** The connection failed or ended early; what is in stays for a retry. */
        FAILED,
        /** The whole file is in. */
        DOWNLOADED
    }

    /** The object for a state. */
    public static DownloadState create(State state) {
        return new DownloadState(state);
    }

    /** One state's display and its action on a tap. */
    public static class DownloadState {
        private final State mState;

        DownloadState(State state) {
            mState = state;
        }

        public State getState() {
            return mState;
        }

        /** Calls the helper's display for this state. */
        <T> void display(ADownloadDisplayHelper<T> helper) {
            switch (mState) {
                case NONE: helper.onDownloadNoneDisplay(); break;
                case NEW: helper.onDownloadNewDisplay(); break;
                case WAIT: helper.onDownloadWaitDisplay(); break;
                case CONNECT: helper.onDownloadConnectDisplay(); break;
                case DOWNLOADING: helper.onDownloadingDisplay(); break;
                case PAUSING: helper.onDownloadPausingDisplay(); break;
                case PAUSED: helper.onDownloadPausedDisplay(); break;
                case CANCELING: helper.onDownloadCancelingDisplay(); break;
                case FAILED: helper.onDownloadFailedDisplay(); break;
                case DOWNLOADED: helper.onDownloadedDisplay(); break;
            }
        }

        /**
         * A tap starts a new download, continues a paused one and retries a failed one; it pauses
         * a waiting, connecting or running one; a finished one goes to onDownloadedClick. While a
         * task is stopping a tap does nothing.
         */
        void onClick(BaseDownloadClickHelper<?> helper) {
            switch (mState) {
                case NEW: case PAUSED: case FAILED: case NONE: helper.start(); break;
                case WAIT: case CONNECT: case DOWNLOADING: helper.pause(); break;
                case DOWNLOADED: helper.onDownloadedClick(); break;
                default: break;
            }
        }
    }
}
