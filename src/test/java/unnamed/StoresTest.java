package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void spStorageKeepsWhatItIsGivenForTheNextInstance() {
        Context context = RuntimeEnvironment.getApplication();
        new SpStorage(context, "store").putString("user", "42");
        assertEquals("42", new SpStorage(context, "store").getString("user"));
    }

    @Test
    public void mmkvStoreKeepsWhatItIsGivenForTheNextOpen() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvStore.openStore("store").encode("launches", 3L);
        assertEquals(3L, MmkvStore.openStore("store").decodeLong("launches", 0L));
    }
}
