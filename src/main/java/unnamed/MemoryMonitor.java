/*
 * Builds a text report of this process's memory use and clears a reference that the input method
 * manager holds for an activity. The constructor looks up the activity manager and, by reflection,
 * a method taking an int[] of process ids. It stores both for readMemoryInfo. Any failure there is
 * swallowed and leaves the method null, so describeMemory then returns null. The report joins
 * Debug.MemoryInfo PSS and dirty-page figures with the Java runtime heap and native heap sizes.
 * fixInputMethodLeak is static and shares no state with the rest.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
	private Method memoryInfoMethod = null;
	private ActivityManager activityManager = null;
	private int[] processIds = null;

	@SuppressWarnings("unchecked")
	public MemoryMonitor(Context context) {
		try {
			activityManager = (ActivityManager) context
					.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Holds only the current process id, so the reflected call returns one entry and
			// readMemoryInfo reads index 0.
			processIds = new int[]{android.os.Process.myPid()};
			Class memoryManagerClz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			memoryInfoMethod = memoryManagerClz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});

		} catch (Exception e) {
		}
	}

	/**
	 * 输入法 内存泄露 重置修复
	 */
	public static void fixInputMethodLeak(Activity destContext) {
		if (destContext == null) {
			return;
		}

		// Runs with i from 1 to 4, so there are at most four attempts; a swallowed exception moves
		// on to the next attempt, and clearing the field ends the loop.
		for (int i = 1; i != 5; ++i) {
			try {

				InputMethodManager imm = (InputMethodManager) destContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

				if (imm != null) {
					Method windowGetter = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
					if (windowGetter != null) {
						// Passes the window token of the activity's decor view to the method
						// looked up by reflection.
						windowGetter.invoke(imm, destContext.getWindow().getDecorView().getWindowToken());
					}

					Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (declaredField != null) {
						declaredField.setAccessible(true);
						// Nulls the field on the manager instance so it drops what it referenced;
						// the break stops further attempts once this succeeds.
						declaredField.set(imm, null);
						break;
					}
				}

			} catch (Exception e) {

			}
		}

	}

	private Debug.MemoryInfo readMemoryInfo() {
		Debug.MemoryInfo directMemoryInfo = null;
		// Returns null when the constructor could not resolve the method or when the reflective
		// call throws.
		if (memoryInfoMethod != null) {
			try {

				Debug.MemoryInfo[] memoryInfoArray = (Debug.MemoryInfo[]) memoryInfoMethod
						.invoke(activityManager, new Object[]{processIds});

				directMemoryInfo = memoryInfoArray[0];
			} catch (Exception e) {
			}
		}
		return directMemoryInfo;

	}

	public String describeMemory() {
		String directMemoryInfoStr=null;
		Debug.MemoryInfo directMemoryInfo = readMemoryInfo();
		if (directMemoryInfo != null) {
			directMemoryInfoStr = "" + StringDecoder.decode(new byte[]{}, new byte[]{}) +
					directMemoryInfo.dalvikPss
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ directMemoryInfo.dalvikSharedDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ directMemoryInfo.dalvikPrivateDirty

					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + directMemoryInfo.nativePss
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ directMemoryInfo.nativeSharedDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ directMemoryInfo.nativePrivateDirty

					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + directMemoryInfo.otherPss
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ directMemoryInfo.otherSharedDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ directMemoryInfo.otherPrivateDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{});

			long totalMemory = Runtime.getRuntime().totalMemory();
			long freeMemory = Runtime.getRuntime().freeMemory();
			// Total heap is divided by 1024 twice, giving megabytes as a float: 16777216 bytes
			// prints as 16.0. The free-memory figure below is divided only once, so it is in
			// kilobytes.
			directMemoryInfoStr += StringDecoder.decode(new byte[]{}, new byte[]{})
					+ totalMemory / 1024.0F / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{});
			directMemoryInfoStr += StringDecoder.decode(new byte[]{}, new byte[]{})
					+ (totalMemory - freeMemory) / 1024.0F / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{});
			directMemoryInfoStr += StringDecoder.decode(new byte[]{}, new byte[]{})
					+ freeMemory / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{});

			// Shifting right by 10 divides by 1024, so native heap figures are in whole kilobytes:
			// 2097152 bytes becomes 2048.
			long total = Debug.getNativeHeapSize() >> 10;
			long allocated = Debug.getNativeHeapAllocatedSize() >> 10;
			long free = Debug.getNativeHeapFreeSize() >> 10;

			directMemoryInfoStr += StringDecoder.decode(new byte[]{}, new byte[]{})
					+ total + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ allocated + StringDecoder.decode(new byte[]{}, new byte[]{}) +
					free + StringDecoder.decode(new byte[]{}, new byte[]{});

		}
		// Null whenever readMemoryInfo produced nothing.
		return directMemoryInfoStr;
	}

}
