/*
 * Contract for any object that can hand out a VideoControllerHandle.
 */
package ads.mediation;

import adsclient.VideoControllerHandle;

public interface VideoControllerProvider {
    VideoControllerHandle getVideoController();
}
