// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The input bar of a conversation: a text field with a send button (sends a TextMessage), a row
 * with one button per plugin and per emoticon tab of the registered extension modules, and a board
 * that shows the chosen tab's pager.
 */
public class RongExtension extends LinearLayout {
    private EditText inputEditText;
    private LinearLayout buttonRow;
    private FrameLayout board;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IExtensionModule> attachedModules = new ArrayList<>();
    private IPluginModule activePlugin;
    private IEmoticonTab shownTab;

    public RongExtension(Context context) {
        super(context);
        build(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private void build(Context context) {
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputEditText = new EditText(context);
        inputRow.addView(inputEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInput();
            }
        });
        inputRow.addView(send);
        addView(inputRow);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(HORIZONTAL);
        scroll.addView(buttonRow);
        addView(scroll);
        board = new FrameLayout(context);
        board.setVisibility(GONE);
        addView(board);
    }

    /** Binds the bar to a conversation and builds its buttons from the registered modules. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        Context context = getContext();
        // Plugins and emoticon tabs all share one scrolling row of buttons, with no voice input
        // and no separate plugin board, unlike IMKit's input bar.
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            attachedModules.add(module);
            List<IPluginModule> plugins = module.getPluginModules(type);
            if (plugins != null) {
                for (final IPluginModule plugin : plugins) {
                    TextView button = new TextView(context);
                    button.setText(plugin.obtainTitle(context));
                    button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePlugin = plugin;
                            plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                        }
                    });
                    buttonRow.addView(button);
                }
            }
            List<IEmoticonTab> tabs = module.getEmoticonTabs();
            if (tabs != null) {
                for (final IEmoticonTab tab : tabs) {
                    final int index = buttonRow.getChildCount();
                    ImageView button = new ImageView(context);
                    button.setImageDrawable(tab.obtainTabDrawable(context));
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTab(tab, index);
                        }
                    });
                    buttonRow.addView(button);
                }
            }
        }
    }

    private void showTab(IEmoticonTab tab, int index) {
        board.removeAllViews();
        if (tab == shownTab) {
            shownTab = null;
            board.setVisibility(GONE);
            return;
        }
        shownTab = tab;
        board.addView(tab.obtainTabPager(getContext()));
        board.setVisibility(VISIBLE);
        tab.onTableSelected(index);
    }

    private void sendInput() {
        String text = inputEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        inputEditText.setText("");
    }

    /** Passes a result to the plugin that asked for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the last plugin clicked, whatever the request code; IMKit's own bar
        // tells plugins apart by the request code.
        if (activePlugin != null) {
            activePlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Detaches the modules (when the conversation screen goes away). */
    public void onDestroy() {
        for (IExtensionModule module : attachedModules) {
            module.onDetachedFromExtension();
        }
        attachedModules.clear();
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
