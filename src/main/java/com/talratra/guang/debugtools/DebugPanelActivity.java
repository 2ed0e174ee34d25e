/*
 * Shows every DebugModel from DebugModelManager as a scrolling list. Each group gets a grey title
 * row, which runs the group's action on click when it has one, followed by one row per item.
 * Editable items get a text field and an OK button that submits the typed text and then shows the
 * value the item holds afterwards; other items show their value as plain text. The list is rebuilt
 * from scratch on each onResume, so changes made elsewhere appear on return.
 */
package com.talratra.guang.debugtools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DebugModelManager;

/**
 * 调试面板：列出 DebugModelManager 中的各组调试项。点组标题执行该组的动作；可编辑条目输入新值后点“OK”提交。
 */
public class DebugPanelActivity extends Activity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once here and reused; show() relies on it being set, which holds because onCreate
        // always runs before onResume.
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        show();
    }

    private void show() {
        // Clears the old rows first; without this, each resume would append another full copy of
        // the panel.
        list.removeAllViews();
        for (DebugModel model : DebugModelManager.getInstance(this).getModels()) {
            TextView title = new TextView(this);
            title.setText(model.getTitle());
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setBackgroundColor(Color.LTGRAY);
            title.setPadding(24, 24, 24, 24);
            // Groups with a null action get no click listener, so tapping their title does
            // nothing.
            final Runnable action = model.getAction();
            if (action != null) {
                title.setOnClickListener(v -> action.run());
            }
            list.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (DebugModelItem item : model.getItems()) {
                list.addView(itemRow(item));
            }
        }
    }

    private LinearLayout itemRow(final DebugModelItem item) {
        LinearLayout row = new LinearLayout(this);
        row.setPadding(24, 8, 24, 8);
        TextView label = new TextView(this);
        label.setTextColor(Color.DKGRAY);
        label.setText(item.getTitle());
        row.addView(label);
        // Only DebugModelItemEdit rows get an input; any other item falls to the read-only branch,
        // even one whose submitValue accepts values.
        if (item instanceof DebugModelItemEditFac.DebugModelItemEdit) {
            final EditText input = new EditText(this);
            input.setText(item.getValue());
            // Width 0 with weight 1 lets the field take whatever width the label and the button
            // leave free.
            row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button ok = new Button(this);
            ok.setText("OK");
            ok.setOnClickListener(v -> {
                item.submitValue(this, input.getText().toString());
                // Re-reads the value after submitting: a rejected value makes the field revert to
                // the old one, and an accepted value shows the new one.
                input.setText(item.getValue());
            });
            row.addView(ok);
        } else {
            TextView value = new TextView(this);
            value.setTextColor(Color.BLACK);
            value.setText(item.getValue());
            row.addView(value);
        }
        return row;
    }
}
