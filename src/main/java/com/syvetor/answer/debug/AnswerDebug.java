package com.syvetor.answer.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper;
import unnamed.MediaStoreSettings;
import unnamed.StringDecoder;

/**
 * <p>desc 答题调试配置项
 */
public class AnswerDebug {

    private static final String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getAnswerUrl() {
        return MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static DebugModel createDebugModel() {
        DebugModelItem itemEdit = DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        getAnswerUrl(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public boolean onChangeValue(Context context, String nextValue) {
                        setAnswerUrl(nextValue);
                        return true;
                    }
                });
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(itemEdit);
    }

    public static void setAnswerUrl(String answerWebUrl) {
        saveAnswerUrl(answerWebUrl);
    }

    private static void saveBooleanFlag(String booleanStr) {
        MediaStoreSettings.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    private static void saveAnswerUrl(String answerWebUrl) {
        MediaStoreSettings.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), answerWebUrl);
    }


    /**
     * @return 是否开启
     */
    public static boolean isAnswerDebugEnabled() {
        String boolStr = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(boolStr);
    }
}
