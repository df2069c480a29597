/*
 * Download listener for Website376754; every download opens through DownloadViewerListener's
 * ACTION_VIEW intent.
 */
package com.mivorio.dev597108.app595365;

final class Website376754DownloadListener extends DownloadViewerListener
{
	Website376754DownloadListener(Website376754 activity)
	{
		super(activity);
	}
}
