/*
 * Download listener for Website376748; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class DownloadListener376748 extends DownloadViewerListener {
  DownloadListener376748(Website376748 activity) {
    super(activity);
  }
}
