/*
 * Customises the RongIM chat input extension. getPluginModules builds the plugin board with the
 * image picker followed by three app plugins, and getEmoticonTabs supplies an emoji tab that
 * writes into the conversation's input box. The input box is captured in onAttachedToExtension and
 * cleared in onDetachedFromExtension, so the emoji listener relies on the module being attached
 * while its tab is in use.
 */
package com.welnevik.yilian.rongIm;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.PushCaseActivity;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;


public class ExtensionModule extends DefaultExtensionModule {
    /**
     * Input field of the attached extension; null before attach and after detach.
     */
    private EditText mEditText;

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on every call and the conversation type is ignored, so each
        // conversation type gets the same four plugins in this order.
        List<IPluginModule> pluginModules = new ArrayList<IPluginModule>();

        IPluginModule electronicCasePlugin = new IPluginModule() {
            @Override
            public Drawable obtainDrawable(Context context) {
                // The drawable comes from the application context, not the context passed in; the
                // selector resource supplies the plugin icon's states.
                return MyApplication.getContext().getResources().getDrawable(R.drawable.rc_ext_plugin_case_history_selector);
            }

            @Override
            public String obtainTitle(Context context) {
                return "电子病历";
            }

            @Override
            public void onClick(Fragment fragment, RongExtension rongExtension) {
                // Both record plugins open PushCaseActivity and differ only in the authType extra:
                // "1" here, "3" for the report plugin.
                Intent intent = new Intent(fragment.getActivity(), PushCaseActivity.class);
                intent.putExtra("authType", "1");
                fragment.getActivity().startActivity(intent);
            }

            @Override
            public void onActivityResult(int i, int i1, Intent intent) {

            }
        };
        IPluginModule reportPlugin = new IPluginModule() {
            @Override
            public Drawable obtainDrawable(Context context) {
                return MyApplication.getContext().getResources().getDrawable(R.drawable.physical_examination_history_selector);
            }

            @Override
            public String obtainTitle(Context context) {
                return "体检报告";
            }

            @Override
            public void onClick(Fragment fragment, RongExtension rongExtension) {
                Intent intent = new Intent(fragment.getActivity(), PushCaseActivity.class);
                intent.putExtra("authType", "3");
                fragment.getActivity().startActivity(intent);
            }

            @Override
            public void onActivityResult(int i, int i1, Intent intent) {

            }
        };

        IPluginModule signsPlugin = new IPluginModule() {
            @Override
            public Drawable obtainDrawable(Context context) {
                return MyApplication.getContext().getResources().getDrawable(R.drawable.sign_examination_history_selector);
            }

            @Override
            public String obtainTitle(Context context) {
                return "体征信息";
            }

            @Override
            public void onClick(Fragment fragment, RongExtension rongExtension) {
                // Opens no screen; it posts the plain string "signs_information" on the app's
                // EventBus for whichever subscriber handles it.
                EventBus.getDefault().post("signs_information");
            }

            @Override
            public void onActivityResult(int i, int i1, Intent intent) {

            }
        };
        pluginModules.add(new ImagePlugin());
        pluginModules.add(electronicCasePlugin);
        pluginModules.add(reportPlugin);
        pluginModules.add(signsPlugin);
        return pluginModules;
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        mEditText = extension.getInputEditText();
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
        mEditText = null;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> result = new ArrayList<>();
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // Inserts at the selection start, so with a selected range the emoji goes before
                // it and the selected text is kept rather than replaced.
                int cursor = mEditText.getSelectionStart();
                mEditText.getText().insert(cursor, emoji);
            }

            @Override
            public void onDeleteClick() {
                // Sends only a key-down DEL event so the EditText performs its own backspace
                // handling, deleting one character or the selection.
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        result.add(emojiTab);
        return result;
    }

}
