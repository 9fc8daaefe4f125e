/*
 * Comment input bar that collects text, tracks what it is replying to and hands the send request
 * to a PostCommentInputListener. onFinishInflate creates the handler and wires the EditText, send
 * button, touch listener and text watcher, so methods that touch the views or call getHandler()
 * need inflation to have finished first. showReply or setReplyTarget set the comment, reply and
 * ContentKind target and change the hint. onClick then builds its parameter map from that target.
 * The package's helper runnables and listeners reach back into its package-private fields
 * messageInput, sendButton, listener and uiHandler.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.util.ContentKind;

import java.util.HashMap;

public class PostCommentInputBoxView extends LinearLayout implements View.OnClickListener {
    public static final int INPUT_MODE_ARTICLE = 0;
    public static final int INPUT_MODE_COMMENT = 1;
    public static final int INPUT_MODE_REPLY = 2;
    private int state;

    EditText messageInput;
    TextView sendButton;

    PostCommentInputListener listener;

    InputMethodManager inputMethodManager;
    private String defaultUserName;
    /**
     * Created in onFinishInflate and returned by the getHandler override, so it is null before
     * inflation.
     */
    private Handler handler;
    private boolean keyboardShown = false;
    private boolean submitting = false;

    private static final int MAX_TEXT_LENGTH = 255;
    /**
     * Defaults to article. onClick adds ids to the request only for the comment and reply targets.
     */
    private ContentKind target = ContentKind.article;
    private Comments.Comment comment;
    private Comments.Replys reply;
    /**
     * Created with the view, unlike handler. It carries the hint-reset and dismiss tasks and the
     * touch listener's reveal task.
     */
    Handler uiHandler = new Handler();

    private Dialog dialog = null;

    public PostCommentInputBoxView(Context context) {
        super(context);
    }

    public PostCommentInputBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCommentInputBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        defaultUserName = getContext().getString(R.string.defult_user_name);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        messageInput = (EditText) findViewById(R.id.home_postcomment_send_message);
        sendButton = (TextView) findViewById(R.id.home_postcomment_send_btn);
        sendButton.setOnClickListener(this);
        // Stays disabled until TextChangeWatcher sees non-empty text.
        sendButton.setEnabled(false);
        messageInput.setOnTouchListener(touchListener);
        messageInput.addTextChangedListener(new TextChangeWatcher(this));
    }

    /**
     * Calls onSoftVisbleChange(false) only when a listener is set.
     */
    final void focusInput() {
        messageInput.requestFocus();
        if (listener != null) {
            listener.onSoftVisbleChange(false);
        }
    }

    /**
     * Assigned by a field initializer, so it already exists when initViews attaches it after
     * inflation.
     */
    private OnTouchListener touchListener = new InputTouchListener(this);

    private Runnable showKeyboardTask = new ShowSoftInputTask(this);

    /**
     * Removes any pending hintResetTask before reposting it 200 ms out, so repeated resets run it
     * once. It then clears the text and restores the default hint.
     */
    private void resetInput() {
        uiHandler.removeCallbacks(hintResetTask);
        uiHandler.postDelayed(hintResetTask, 200);
        messageInput.setText("");
        messageInput.setHint("礼貌发言，友好交流");
    }

    /**
     * Clears the text and reverts the target to article, but leaves comment, reply and the hint
     * unchanged.
     */
    public void clearInput() {
        messageInput.setText("");
        target = ContentKind.article;
    }

    /**
     * Requires onFinishInflate to have run, since getHandler() returns the field created there.
     * Removing before posting keeps only the latest request pending. Example: two calls 50 ms
     * apart with a 100 ms delay show the keyboard once, 150 ms after the first call.
     */
    public void showKeyboardDelayed(int delayMillis) {
        sendButton.setVisibility(VISIBLE);
        messageInput.requestFocus();
        getHandler().removeCallbacks(this.showKeyboardTask);
        getHandler().postDelayed(this.showKeyboardTask, (long) delayMillis);
    }

    /**
     * Builds fresh Comment and Replys holders from raw ids, so a later onClick sends these ids.
     * The hint always names userName, or the default name when it is empty, even when type is
     * reply.
     */
    public void setReplyTarget(int commentId, int replyId, String userName, ContentKind type) {
        // Comment and Replys are inner classes, so each needs an enclosing Comments instance.
        this.comment = new Comments().new Comment();
        this.reply = new Comments().new Replys();
        comment.comment_id = commentId;
        comment.user_name = userName;
        reply.reply_id = replyId;
        target = type;
        String nickname = TextUtils.isEmpty(comment.user_name) ? this.defaultUserName : comment.user_name;
        this.messageInput.setHint("回复 " + nickname);
    }

    /**
     * A null comment makes the call a no-op. For the reply kind, reply must be non-null because
     * its user_name is read. For the article kind the hint is left alone, but the keyboard is
     * still shown after 100 ms.
     */
    public void showReply(Comments.Comment comment, Comments.Replys reply, ContentKind kind) {
        if (comment != null) {
            this.comment = comment;
            this.reply = reply;
            target = kind;
            switch (kind) {
                case comment:
                    String nickname = TextUtils.isEmpty(comment.user_name) ? this.defaultUserName : comment.user_name;
                    messageInput.setHint("回复 " + nickname);
                    break;
                case reply:
                    String replyNickname = TextUtils.isEmpty(reply.user_name) ? this.defaultUserName : reply.user_name;
                    messageInput.setHint("回复 " + replyNickname);
                    break;
            }
            showKeyboardDelayed(100);
        }
    }

    /**
     * Clears the input and hides the send button, then posts PostCommentInputRunnable after 300
     * ms, which is later than the 200 ms hint task queued by resetInput.
     */
    public void dismissInput() {
        resetInput();
        sendButton.setVisibility(GONE);
        uiHandler.postDelayed(new PostCommentInputRunnable(this), 300);
    }


    private Runnable hintResetTask = new RequestFocusRunnable(this);

    /**
     * Overrides View.getHandler to return the field from onFinishInflate instead of the window's
     * handler.
     */
    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Handles only the send button, and only when a listener is set. content is always sent. The
     * comment target adds comment_id, and the reply target adds comment_id plus reply_id, taken
     * from reply when it is set and otherwise from comment.reply_id. Example: target reply,
     * comment_id 7, reply null and comment.reply_id 3 give {content, comment_id=7, reply_id=3}.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_postcomment_send_btn:
                if (this.listener != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("content", messageInput.getText().toString());
                    switch (this.target) {
                        case comment:
                            params.put("comment_id", "" + this.comment.comment_id);
                            break;
                        case reply:
                            params.put("comment_id", "" + this.comment.comment_id);
                            if (reply == null) {
                                params.put("reply_id", "" + this.comment.reply_id);
                            } else {
                                params.put("reply_id", "" + this.reply.reply_id);
                            }
                            break;
                    }
                    this.listener.onInputClick(this.target, params);
                    return;
                }
                return;
            default:
                return;
        }
    }


    /**
     * Drops the listener so that posted tasks, which check it for null, stop calling back after
     * detach.
     */
    protected void onDetachedFromWindow() {
        listener = null;
        super.onDetachedFromWindow();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // Creates the handler returned by getHandler, then binds the child views, which exist only
        // after inflation.
        handler = new Handler();
        initViews();
    }

    public void setInputViewOnClickListener(PostCommentInputListener listener) {
        this.listener = listener;
    }

}
