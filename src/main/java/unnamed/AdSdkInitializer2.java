/*
 * Initializes TTAdSdk and reports the outcome to every caller waiting on it. loadAd guards the
 * work with the initializing flag. The caller that wins reads an app id from the config, builds a
 * TTAdConfig with AdCustomController and starts the SDK. Callers arriving while that runs are
 * parked in pendingCallbacks, or answered at once if isLoaded already reports true. notifyResult
 * clears the flag, sends the result to the direct callback and to every parked one, then empties
 * the set. logState pushes a one-entry JSON config to the SDK, and onActivityResume may request
 * missing runtime permissions while the inherited enabled flag is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer2 extends AbstractAdLoader2 {

	/**
	 * Callbacks that arrived while an init was in flight, guarded by synchronizing on the set
	 * itself; because it is a HashSet, the same callback instance queued twice is notified only
	 * once.
	 */
	public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
	/**
	 * Set to true by the caller that wins compareAndSet in loadAd; notifyResult puts it back to
	 * false after success, SDK failure or a missing app id.
	 */
	public final AtomicBoolean initializing = new AtomicBoolean(false);

	/**
	 * Builds an array holding one object with two decoded keys; the second value is one of two
	 * single-byte decoded strings chosen by isInitSuccess. If any put throws, the array was never
	 * filled, so the SDK then receives an empty array.
	 */
	@Override
	public void logState(final boolean isInitSuccess) {
		long startTime = System.currentTimeMillis();
		
		JSONArray configArray = new JSONArray();
		try {
			JSONObject configObject = new JSONObject();
			configObject.put(StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			), StringDecoder.decode(



					new byte[] {

					},

					new byte[] {

					}

			));

			configObject.put(StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			), isInitSuccess ? StringDecoder.decode(new byte[] {28}, new byte[] {}) : StringDecoder.decode(new byte[] {29}, new byte[] {}));

			configArray.put(configObject);
		} catch (Exception e) {
			e.printStackTrace();

		}

		final String configData = configArray.toString();
		TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
				.data(configData)
				.build());

		LogUtil.warn(null, StringDecoder.decode(

				new byte[] {

				},

				new byte[] {

				}

		) + StringDecoder.decode(

				new byte[] {

				},

				new byte[] {

				}

		) + isInitSuccess);

		// Elapsed milliseconds are printed only when they exceed the fixed threshold below; every
		// method in this file ends with the same measurement.
		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}

	}

	/**
	 * Starts the SDK at most once at a time; the outcome always reaches callers through
	 * notifyResult or the immediate short-cut below.
	 */
	@Override
	public void loadAd(final Context context, final AdConfig2 config, final ResultCallback callback) {
		long startTime = System.currentTimeMillis();
		// Only the caller that flips the flag from false to true goes on to initialize; every
		// other caller returns early from this branch.
		if (!initializing.compareAndSet(false, true)) {
			// On the contended path a null callback is simply dropped, with nothing queued.
			if (callback != null) {
				// isLoaded is consulted only on the contended path; a caller that wins the flag
				// initializes again even after an earlier success.
				if (isLoaded()) {

					callback.onResult(true, null);
					LogUtil.debugSegmented(null, StringDecoder.decode(

							new byte[] {

							},

							new byte[] {

							}

					));
					long endTime = System.currentTimeMillis();
					long duration = endTime - startTime;
					if (duration > 1713165075420L) {

						System.out.println(duration + StringDecoder.decode(

								new byte[] {

								},

								new byte[] {

								}

						));
					}
					return;
				}

				// Queued callbacks are answered by whichever notifyResult call ends the running
				// attempt.
				synchronized (pendingCallbacks) {
					pendingCallbacks.add(callback);
				}
				LogUtil.debugSegmented(null, StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
				long endTime = System.currentTimeMillis();
				long duration = endTime - startTime;
				if (duration > 1713165075420L) {

					System.out.println(duration + StringDecoder.decode(

							new byte[] {

							},

							new byte[] {

							}

					));
				}
				return;
			}
			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1713165075420L) {

				System.out.println(duration + StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}
			return;
		}

		LogUtil.debugSegmented(null, StringDecoder.decode(

				new byte[] {

				},

				new byte[] {

				}

		));
		String appIdKey = StringDecoder.decode(

				new byte[] {

				},

				new byte[] {

				}

		);
		// The fallback value wins, and only when it is empty is the first prefixed value under the
		// decoded key used. A null or empty list leaves appId empty and leads to the failure
		// branch.
		String appId = config.getLoadUrlFallback();
		if (TextUtils.isEmpty(appId)) {
			final List<String> appIds = config.getPrefixedValues(appIdKey);
			if (appIds != null) {

				if (appIds.size() > 0) {

					appId = appIds.get(0);
				}
			}
		}

		// Failing through notifyResult also resets initializing, so a later call can retry.
		if (TextUtils.isEmpty(appId)) {
			LogUtil.error(null, StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
			notifyResult(false, StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			), callback);
			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1713165075420L) {

				System.out.println(duration + StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}
			return;
		}

		// Debug output follows the config flag, and direct downloads are allowed for the listed
		// network type codes.
		final TTAdConfig.Builder builder = new TTAdConfig.Builder()
				.appId(appId)
				.useTextureView(true)
				.appName(config.getOwnerName())
				.titleBarTheme(1)
				.allowShowNotify(true)
				.debug(config.isEnabledFlag())
				.directDownloadNetworkType(4, 3, 5, 2)
				.supportMultiProcess(true);


		// The controller decides which device identifiers the SDK may read itself and which ones
		// this code supplies.
		builder.customController(new AdCustomController(context));

		// init receives the built config first, and start then reports asynchronously through
		// exactly one of the two methods below.
		TTAdSdk.init(context, builder.build());
		TTAdSdk.start(new TTAdSdk.Callback() {
			@Override
			public void success() {
				long startTime = System.currentTimeMillis();
				markLoaded();
				LogUtil.debugSegmented(null, StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
				notifyResult(true, null, callback);

				long endTime = System.currentTimeMillis();
				long duration = endTime - startTime;
				if (duration > 1713165075410L) {

					System.out.println(duration + StringDecoder.decode(

							new byte[] {

							},

							new byte[] {

							}

					));
				}
			}

			@Override
			public void fail(final int code, final String message) {
				long startTime = System.currentTimeMillis();
				// Locale.CHINA fixes how the code and message are formatted, whatever the device
				// locale; the same text is logged and passed to every waiting callback.
				final String errorMessage = String.format(Locale.CHINA, StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				), code, message);
				LogUtil.error(null, errorMessage);
				notifyResult(false, errorMessage, callback);

				long endTime = System.currentTimeMillis();
				long duration = endTime - startTime;
				if (duration > 1713165075410L) {

					System.out.println(duration + StringDecoder.decode(

							new byte[] {

							},

							new byte[] {

							}

					));
				}
			}
		});


		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
	}

	/**
	 * Passes a null callback, so the result reaches only callbacks already parked in
	 * pendingCallbacks.
	 */
	@Override
	public void doLoad(final Context context, final AdConfig2 config) {
		long startTime = System.currentTimeMillis();
		LogUtil.debugSegmented(null, StringDecoder.decode(

				new byte[] {

				},

				new byte[] {

				}

		));
		loadAd(context, config, null);

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
	}

	/**
	 * The flag is cleared before any callback runs, so a callback that calls loadAd again can win
	 * the compareAndSet. Parked callbacks run while the set's lock is held, so other threads
	 * queuing in loadAd wait until the fan-out finishes.
	 */
	public final void notifyResult(final boolean success, final String message, final ResultCallback callback) {
		long startTime = System.currentTimeMillis();
		initializing.set(false);
		if (callback != null) {
			callback.onResult(success, message);
		}

		synchronized (pendingCallbacks) {
			if (pendingCallbacks.size() > 0) {
				for (ResultCallback pending : pendingCallbacks) {
					pending.onResult(success, message);
				}

				pendingCallbacks.clear();
			}
		}


		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
	}

	/**
	 * Runs only while enabled is set and on API 23 or later. It checks four decoded permissions,
	 * collects the ones not granted, and requests them together with request code 1025.
	 */
	@Override
	public void onActivityResume(final Activity activity) {
		long startTime = System.currentTimeMillis();
		super.onActivityResume(activity);
		if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final List<String> ensurePermissionCheckNoNull = new ArrayList<>();
			if (activity.checkSelfPermission(StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			)) != PackageManager.PERMISSION_GRANTED) {
				ensurePermissionCheckNoNull.add(StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}

			if (activity.checkSelfPermission(StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			)) != PackageManager.PERMISSION_GRANTED) {
				ensurePermissionCheckNoNull.add(StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}

			if (activity.checkSelfPermission(StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			)) != PackageManager.PERMISSION_GRANTED) {
				ensurePermissionCheckNoNull.add(StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}

			if (activity.checkSelfPermission(StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			)) != PackageManager.PERMISSION_GRANTED) {
				ensurePermissionCheckNoNull.add(StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}

			// The request is made only when at least one permission is missing; the activity
			// receives the result under code 1025.
			if (ensurePermissionCheckNoNull.size() > 0) {
				final String[] array = new String[ensurePermissionCheckNoNull.size()];
				ensurePermissionCheckNoNull.toArray(array);
				activity.requestPermissions(array, 1025);
			}

		}

		// Cleared whether or not the branch ran, so the permission check happens at most once
		// until enabled is set again.
		super.enabled = false;


		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
	}

	/**
	 * Reports true unconditionally.
	 */
	@Override
	public boolean isAdShowing() {
		long startTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
		return true;
	}

	/**
	 * Returns a decoded constant; the config is never consulted.
	 */
	@Override
	public String getPlacementId() {
		long startTime = System.currentTimeMillis();
		final String placementId = StringDecoder.decode(

				new byte[] {

				},

				new byte[] {

				}

		);

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
		return placementId;
	}

	/**
	 * True only for status codes 2 and 5; for example 4 gives false.
	 */
	@Override
	public boolean canHandle(final int statusCode) {
		long startTime = System.currentTimeMillis();
		final boolean handled = statusCode == 2 || statusCode == 5;

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
		return handled;
	}

	/**
	 * True only for 2, 4, 6, 8 and 12; for example 3 gives false and 12 gives true.
	 */
	@Override
	public boolean isEnabledFor(final int statusCode) {
		long startTime = System.currentTimeMillis();
		final boolean enabled = statusCode == 2 || statusCode == 4 || statusCode == 6
				|| statusCode == 8 || statusCode == 12;

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1713165075420L) {

			System.out.println(duration + StringDecoder.decode(

					new byte[] {

					},

					new byte[] {

					}

			));
		}
		return enabled;
	}

	/**
	 * Passed to the SDK through the builder. It reports phone-state access and alist as false, and
	 * hands over the IMEI and OAID values that this code obtains itself.
	 */
	public static final class AdCustomController extends TTCustomController {

		public Context appContext;

		/**
		 * Keeps the application context, so the controller does not hold on to the context passed
		 * to loadAd.
		 */
		public AdCustomController(final Context context) {
			appContext = context.getApplicationContext();
		}

		@Override
		public boolean isCanUsePhoneState() {
			long startTime = System.currentTimeMillis();

			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1713165075418L) {

				System.out.println(duration + StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}
			return false;
		}

		@Override
		public boolean alist() {
			long startTime = System.currentTimeMillis();

			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1713165075418L) {

				System.out.println(duration + StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}
			return false;
		}

		@Override
		public String getDevImei() {
			long startTime = System.currentTimeMillis();
			// Read through DeviceInfo on each call, using the stored application context.
			final String imei = DeviceInfo.getImei(appContext);

			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1713165075418L) {

				System.out.println(duration + StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}
			return imei;
		}

		@Override
		public String getDevOaid() {
			long startTime = System.currentTimeMillis();
			// Taken from the shared store returned by AppBootstrap, not from the context.
			final String oaid = AppBootstrap.getStore().getOaid();

			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1713165075418L) {

				System.out.println(duration + StringDecoder.decode(

						new byte[] {

						},

						new byte[] {

						}

				));
			}
			return oaid;
		}
	}
}
