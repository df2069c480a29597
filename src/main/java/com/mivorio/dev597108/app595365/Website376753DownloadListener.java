/*
 * Download listener for Website376753; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class Website376753DownloadListener extends DownloadViewerListener
{
	Website376753DownloadListener(Website376753 activity)
	{
		super(activity);
	}
}
