/*
 * Download listener for Website376747; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class DownloadListener376747 extends DownloadViewerListener {
  DownloadListener376747(Website376747 activity) {
    super(activity);
  }
}
