/*
 * Download listener for Website376752; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class Website376752DownloadListener extends DownloadViewerListener
{
	Website376752DownloadListener(Website376752 activity)
	{
		super(activity);
	}
}
