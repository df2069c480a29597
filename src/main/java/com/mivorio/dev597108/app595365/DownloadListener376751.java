/*
 * Download listener for Website376751; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class DownloadListener376751 extends DownloadViewerListener {
  DownloadListener376751(Website376751 activity) {
    super(activity);
  }
}
