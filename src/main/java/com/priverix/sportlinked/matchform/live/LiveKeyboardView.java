/*
 * Provides an on-screen keyboard, loaded from R.xml.live_keyboard, that edits whichever
 * AppCompatEditText has focus in place of the system soft keyboard. registerEditText hooks up an
 * edit text so that focus or a click slides the keyboard in and touches move the cursor without
 * raising the soft keyboard. The done key hides the keyboard and, through a key event, calls the
 * given Listener. Showing and hiding share one ObjectAnimator: start slides the view up, reverse
 * slides it down, and a one-shot end listener sets it GONE after hiding.
 */
package com.priverix.sportlinked.matchform.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.GestureDetectorCompat;

import com.priverix.sportlinked.R;

public class LiveKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener
{
    /**
     * Moves translationY from 400 to 0 over 300 ms; it stays null if the constructor's catch
     * fires.
     */
    public ObjectAnimator animator;

    public final Animator.AnimatorListener animationListener = new Animator.AnimatorListener()
    {
        @Override
        public void onAnimationCancel(Animator animation)
        {
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            // Runs when the reversed, hiding animation ends; the listener removes itself so it
            // does not fire again on a later show.
            setVisibility(View.GONE);
            getAnimator(LiveKeyboardView.this).removeListener(this);
        }

        @Override
        public void onAnimationRepeat(Animator animation)
        {
        }

        @Override
        public void onAnimationStart(Animator animation)
        {
        }
    };

    @SuppressLint("NewApi")
    public LiveKeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        try {
            // If TRANSLATION_Y cannot be found at runtime, the NoSuchFieldError is caught and
            // animator stays null.
            animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 400.f, 0.f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
        } catch (NoSuchFieldError e) {
        }

        setKeyboard(new Keyboard(context, R.xml.live_keyboard));
        setOnKeyboardActionListener(this);
        setPreviewEnabled(false);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes)
    {
        View focusCurrent = ((Activity) getContext()).getCurrentFocus();
        // Only a view whose class is exactly AppCompatEditText is edited; subclasses and other
        // focused views are ignored.
        if (focusCurrent != null && focusCurrent.getClass() == AppCompatEditText.class) {
            EditText edittext = (EditText) focusCurrent;

            Editable editable = edittext.getText();
            // Selection positions below zero are raised to 0 so the edit calls below always get a
            // usable index.
            int start = Math.max(edittext.getSelectionStart(), 0);
            int end = Math.max(edittext.getSelectionEnd(), 0);

            if (primaryCode == 0)
                return;

            try {
                // -5 is Keyboard.KEYCODE_DELETE: a selection is removed, otherwise the character
                // before the cursor; e.g. "12" with the cursor at 2 becomes "1" with the cursor at
                // 1, and at position 0 nothing changes.
                if (primaryCode == -5) {
                    if (editable != null) {
                        if (start != end) {
                            editable.delete(start, end);
                            edittext.setSelection(start);
                        } else if (start > 0) {
                            editable.delete(start - 1, start);
                            edittext.setSelection(start - 1);
                        }
                    }
                } else if (primaryCode == 55005) {
                    // 55005 is handled as the done key: the keyboard starts sliding away first,
                    // then an ACTION_UP event with that code goes to the edit text's key listener.
                    hideCustomKeyboard();

                    /* Pass the done key on to the key listener set in registerEditText. */
                    edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, primaryCode));
                } else {
                    // Any other code is typed as one char that replaces a selection; e.g. "123"
                    // with 0..2 selected and '5' pressed becomes "53" with the cursor at 1.
                    if (start != end)
                        editable.replace(start, end, Character.toString((char) primaryCode));
                    else
                        editable.insert(start, Character.toString((char) primaryCode));

                    // The cursor is placed after the inserted character, but no further than the
                    // end of the text.
                    edittext.setSelection(Math.min(editable.length(), start + 1));
                }
            } catch (Exception ignored) {
            }
        }
    }

    public interface Listener
    {
        public void done();
    }

    public static boolean onDoneKey(Listener listener, View view, int keyCode, KeyEvent event)
    {
        // Reacts to any key event carrying code 55005, whatever its action, and consumes it; other
        // keys pass on.
        if (keyCode == 55005) {
            listener.done();

            return true;
        }

        return false;
    }

    public static boolean consumeLongClick(View view)
    {
        // Always returns true, so a long click is consumed and the edit text's own long-click
        // handling does not run.
        return true;
    }

    public static boolean onGestureTouch(GestureDetectorCompat gesture, View view, MotionEvent event)
    {
        // Double taps are consumed by the detector built in registerEditText and never reach the
        // edit text.
        if (gesture.onTouchEvent(event))
            return true;

        EditText editText = (EditText) view;
        int inputType = editText.getInputType();

        /* Handle the touch without an input type so the soft keyboard stays hidden. */
        editText.setInputType(InputType.TYPE_NULL);
        editText.onTouchEvent(event);
        // The input type is put back right away, so the field keeps its setting once the touch has
        // been handled.
        editText.setInputType(inputType);

        // Always true, so the edit text handles the touch only through the call above and not a
        // second time through its normal path.
        return (true);
    }

    /**
     * Shows the keyboard when focus is gained but does not hide it when focus is lost; the earlier
     * focus listener still gets every change.
     */
    public final void onFocusChanged(OnFocusChangeListener changeListener, View view, boolean focused)
    {
        if (focused)
            showCustomKeyboard(view);

        if (changeListener != null)
            changeListener.onFocusChange(view, focused);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void registerEditText(EditText edittext, Listener listener)
    {
        edittext.setOnKeyListener((view, i, keyEvent) -> onDoneKey(listener, view, i, keyEvent));
        // The current focus listener is captured before it is replaced so onFocusChanged can still
        // pass events to it.
        OnFocusChangeListener onFocusChangeListener = edittext.getOnFocusChangeListener();
        edittext.setOnFocusChangeListener((view, focused) -> onFocusChanged(onFocusChangeListener, view, focused));
        edittext.setOnClickListener(this::showCustomKeyboard);
        edittext.setOnLongClickListener(view -> consumeLongClick(view));

        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e)
            {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return false;
            }
        });
        // Double tap callbacks return true so those gestures are swallowed, while confirmed single
        // taps return false and go on to the edit text.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener()
        {
            @Override
            public boolean onDoubleTap(MotionEvent event)
            {
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e)
            {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e)
            {
                return false;
            }
        });
        // Long presses are switched off in the detector; long clicks are consumed by the listener
        // set above instead.
        gestureDetector.setIsLongpressEnabled(false);
        edittext.setOnTouchListener((view, event) -> onGestureTouch(gestureDetector, view, event));
    }

    public static ObjectAnimator getAnimator(LiveKeyboardView obj) {
        return obj.animator;
    }

    @SuppressLint("NewApi")
    public void hideCustomKeyboard()
    {
        // Reversing plays the slide from 0 back to 400; the end listener added next sets the view
        // GONE, and the view is disabled while it slides away.
        animator.reverse();
        animator.addListener(animationListener);
        setEnabled(false);
    }

    public boolean isCustomKeyboardVisible()
    {
        return (getVisibility() == View.VISIBLE);
    }

    @SuppressLint("NewApi")
    public void showCustomKeyboard(View view)
    {
        // The slide-in runs only when the keyboard was not visible; leftover listeners are removed
        // before it starts, so the end of this animation does not set the view GONE.
        boolean visibilityChanged = !isCustomKeyboardVisible();

        setVisibility(View.VISIBLE);
        if (visibilityChanged) {
            animator.removeAllListeners();
            animator.start();
        }

        setEnabled(true);

        if (view != null) {
            // Hides the system soft keyboard for the window of the given view; a null view skips
            // this step.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onPress(int primaryCode)
    {
    }

    @Override
    public void onRelease(int primaryCode)
    {
    }

    @Override
    public void onText(CharSequence text)
    {
    }

    @Override
    public void swipeDown()
    {
    }

    @Override
    public void swipeLeft()
    {
    }

    @Override
    public void swipeRight()
    {
    }

    @Override
    public void swipeUp()
    {
    }
}
