/*
 * Download listener for Website376755; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class Website376755DownloadListener extends DownloadViewerListener
{
	Website376755DownloadListener(Website376755 activity)
	{
		super(activity);
	}
}
