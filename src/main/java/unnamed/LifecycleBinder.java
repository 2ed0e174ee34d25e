/*
 * Registers LifecycleObservers on an activity. An AndroidX FragmentActivity supplies its own
 * Lifecycle. A plain platform Activity gets a headless LifecycleFragment, added under a fixed tag,
 * whose lifecycle is used instead. bindObserver returns the bridge it picked, and callers should
 * pass that same bridge to unbindObserver so that removal goes the same way as registration.
 * Repeated binds on one plain activity find and reuse the tagged fragment instead of adding
 * another one. Only the fragment route gives an AutoUnregisterLifeObserver its Lifecycle before
 * registering it.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * A null bridge makes this a no-op, so callers can unbind whatever they kept without checking
     * it first.
     */
    public static void unbindObserver(LifecycleBridge lifecycleBridge, LifecycleObserver observer) {
        long start = System.currentTimeMillis();
        if (lifecycleBridge != null) {
            lifecycleBridge.removeObserver2(observer);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074954L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LifecycleBridge bindObserver(Activity activity, LifecycleObserver observer) {
        LifecycleBridge fragmentLifecycleBridge;
        long start = System.currentTimeMillis();
        // FragmentActivity is itself a LifecycleOwner. Any other Activity has no usable lifecycle,
        // so the fragment bridge is used.
        if (activity instanceof FragmentActivity) {
            fragmentLifecycleBridge = new ActivityLifecycleBridge((FragmentActivity) activity);
        } else {
            fragmentLifecycleBridge = new FragmentLifecycleBridge(activity);
        }
        fragmentLifecycleBridge.addObserver2(observer);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074954L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragmentLifecycleBridge;
    }

    public interface LifecycleBridge {
        void addObserver2(LifecycleObserver lifecycleObserver);

        void removeObserver2(LifecycleObserver lifecycleObserver);
    }

    public static final class FragmentLifecycleBridge implements LifecycleBridge {
        /**
         * One static tag is shared by every bridge, which lets findFragmentByTag find a fragment
         * added by an earlier bind.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public FragmentLifecycleBridge(Activity activity2) {
            this.activity = activity2;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            FragmentManager fragmentManager = this.activity.getFragmentManager();
            // The transaction is opened on every call but committed only when the fragment is
            // missing. Otherwise it is dropped unused.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            // attach a headless fragment once to supply a lifecycle for plain activities
            if (fragment == null) {
                fragment = new LifecycleFragment();
                ft.add(fragment, fragmentTag);
                // commitAllowingStateLoss lets the fragment be added even after the activity has
                // saved its state, without an IllegalStateException.
                ft.commitAllowingStateLoss();
                // Runs the add now rather than later, so the fragment is attached before its
                // lifecycle is read. A later findFragmentByTag can then see it and will not add a
                // duplicate.
                fragmentManager.executePendingTransactions();
            }
            // Assumes the fragment found under the tag is a LifecycleOwner. Any other fragment
            // under that tag would throw ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074954L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            // If no fragment was ever added under the tag, nothing is removed.
            Fragment fragment = this.activity.getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074954L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityLifecycleBridge implements LifecycleBridge {
        private final FragmentActivity fragmentActivity;

        public ActivityLifecycleBridge(FragmentActivity fragmentActivity2) {
            this.fragmentActivity = fragmentActivity2;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            // Unlike the fragment bridge, this route does not call setLifecycle on an
            // AutoUnregisterLifeObserver.
            this.fragmentActivity.getLifecycle().addObserver(observer);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074953L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            this.fragmentActivity.getLifecycle().removeObserver(observer);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074953L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
