package com.mivorio.dev597108.app595365;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: a grid of one row per web screen. Tapping a row launches that row's class by name.
 */
public class DashboardActivity extends SherlockActivity implements ClassNamesProvider, AdapterView.OnItemClickListener {
	private DashboardGridAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mivorio_dashboard_buttongrid);
		
		adapter = new DashboardGridAdapter(this);
		GridView grid = (GridView) findViewById(R.id.dashboard_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
	}
	
	/**
	 * The web screens' simple class names, in row order.
	 */
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title = getResources().getStringArray(R.array.activity_000_titles)[position];
		ActivityLauncher.launchActivityByName(this, getClassNamesArray(this)[position], title);
	}
	
	// The icons are released while the dashboard is hidden and reopened before it draws again.
	@Override
	protected void onStop() {
		super.onStop();
		adapter.releaseResources();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		adapter.refreshResources(this);
	}
}
