/*
 * Download listener for Website376750; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class DownloadListener376750 extends DownloadViewerListener {
  DownloadListener376750(Website376750 activity) {
    super(activity);
  }
}
