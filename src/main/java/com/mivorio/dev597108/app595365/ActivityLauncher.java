/*
 * Starts another screen from an Activity, either from a ready Intent or from a class name resolved
 * in the caller's own package. Activity classes get an Intent handed to AdManager as an
 * IntentLaunchTask, with prepareLaunch called before launch on both paths; any other class is
 * instantiated and its runIntent methods are called with the source activity.
 */
package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
	
	public static void launchIntent(Activity source, Intent intent) {
		AdManager.prepareLaunch();
		AdManager.launch(source, new IntentLaunchTask(source, intent));
	}
	
	public static void launchActivityByName(Activity source, String simpleClassName, String logicalName) {
	    // The simple name is appended to the application's package name, so a package p.q and name
	    // Home give p.q.Home.
	    final String className = (source.getPackageName() + "." + simpleClassName);
	    
	    try {
	      final Class<?> cls = Class.forName(className);
	      if (Activity.class.isAssignableFrom(cls)) {
	        final Intent intent = new Intent(source, cls);
	        // CLEAR_TOP makes Android reuse an existing instance of the target in the task,
	        // finishing the activities above it, instead of stacking another copy.
	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        AdManager.prepareLaunch();
	        AdManager.launch(source, new IntentLaunchTask(source, intent));
	      } else {
	        // Requires an accessible no-argument constructor; otherwise the InstantiationException
	        // or IllegalAccessException below ends the call quietly.
	        final Object instance = cls.newInstance();
	        // Invoke every declared "runIntent" method with the source activity.
	        final Method[] methods = cls.getDeclaredMethods();
	        for (final Method method : methods) {
	          if (method.getName().equals("runIntent"))
	            try {
	              // An exception thrown inside runIntent is swallowed and the loop goes on to the
	              // next matching method.
	              method.invoke(instance, source);
	            } catch (InvocationTargetException e) {
	              // ignored
	            }
	        }
	      }
	      
	    } catch (ClassNotFoundException e) {
	      // Only a missing class is reported, as a warning log line; nothing is launched.
	      final String error = "Unknown class '" + className + "' for '" + logicalName + "' activity.";
	      Log.w("ActivityLauncher", error);
	    } catch (InstantiationException e) {
	     // ignored
	    } catch (IllegalAccessException e) {
	     // ignored
	    }
  	}
}
