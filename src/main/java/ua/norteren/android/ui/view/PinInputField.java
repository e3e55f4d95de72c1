/*
 * Shows a four-character PIN entry with a hint and an error line above or below it, chosen from an
 * XML attribute that also picks one of two inflated layouts. A hidden input holds the typed text,
 * and a subscription copies it into a display label, padding the unused places with dashes and
 * keeping the input cursor at the end. The subscription is made during setup, disposed when the
 * view leaves the window and made again on the next attach. The private getters below read from
 * whichever binding was inflated.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutPinHintBotBinding;
import ua.norteren.android.databinding.LayoutPinHintTopBinding;
import ua.norteren.android.ui.attrs.Position;

public class PinInputField extends LinearLayout {

    /**
     * Only one of these two bindings is inflated, matching mHintPosition.
     */
    private LayoutPinHintBotBinding bindingBot;
    private LayoutPinHintTopBinding bindingTop;

    /**
     * Sets how many places the display shows and the exact length isValidPin accepts.
     */
    public final static int PIN_LENGTH = 4;

    String mPinError;
    String mPinHint;
    Position mHintPosition = Position.BOTTOM;

    Disposable mPinTextSub;

    public PinInputField(Context context) {
        super(context);
        init(context);
    }

    public PinInputField(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read before init because mHintPosition decides which layout gets inflated; index 2 is
        // the hint, 1 the error and 0 the position.
        TypedArray attr = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.pin_input_attrs,
                0,0);

        if(attr.hasValue(2)) {
            mPinHint = attr.getString(2);
        }
        if(attr.hasValue(1)) {
            mPinError = attr.getString(1);
        }
        if(attr.hasValue(0)) {
            mHintPosition = Position.fromId(attr.getInt(0,Position.BOTTOM.getInt()));
        }

        attr.recycle();

        init(context);
    }

    private void init(Context context) {
        if(mHintPosition == Position.TOP) bindingTop = LayoutPinHintTopBinding.inflate(LayoutInflater.from(context),this,true);
        else bindingBot = LayoutPinHintBotBinding.inflate(LayoutInflater.from(context),this,true);

        setupView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription made during setup still stands on the first attach, so a new one is
        // made only after a detach has disposed it.
        if(mPinTextSub == null || mPinTextSub.isDisposed()) {
            subscribePinText();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the display subscription; it is made again when the view is attached.
        if(mPinTextSub != null) {
            mPinTextSub.dispose();
        }
    }

    private void subscribePinText() {
        // One builder is reused across text changes and emptied at the end of each, so each
        // emission starts from nothing.
        final StringBuilder builder = new StringBuilder();
        mPinTextSub = RxTextView.textChanges(getInputPin()).subscribe(s -> {
            for(int i = 0; i < PIN_LENGTH; i++) {
                // Fills the four places from the input and pads the rest with dashes: "12" shows
                // as "12––", and characters past the fourth are not shown.
                builder.append(i < s.length()? s.charAt(i):"\u2013");
            }

            //view pin value
            getTextPin().setText(builder);

            //set cursor position to end
            getInputPin().setSelection(s.length());
            builder.delete(0,builder.length());
        });
    }

    private void setupView() {
        subscribePinText();
        //set cursor position to end
        getInputPin().setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus) {
                getInputPin().setSelection(getInputPin().getText().length());
            }
        });

        setPinHint(mPinHint);

        // Applies the XML error text but keeps it hidden until setErrorVisible or a later call
        // shows it.
        setPinError(mPinError, false);
    }

    public String getText() {
        return getInputPin().getText().toString();
    }

    public Observable<CharSequence> getPinInputObservable() {
        return RxTextView.textChanges(getInputPin());
    }

    public void setPinHint(String pinHint) {
        mPinHint = pinHint;
        if(mPinHint != null) {
            getTextHint().setText(mPinHint);
            getTextHint().setVisibility(VISIBLE);
        } else {
            // A null hint hides the view.
            getTextHint().setVisibility(GONE);
        }

    }
    public void setPinError(String pinError, boolean isVisible) {
        mPinError = pinError;

        // A null message hides the error line whatever isVisible says.
        if(mPinError != null) {
            getTetPinError().setText(mPinError);
            setErrorVisible(isVisible);
        } else {
            getTetPinError().setVisibility(GONE);
        }
    }

    public void setErrorVisible(boolean isVisible) {
        getTetPinError().setVisibility(isVisible? VISIBLE:GONE);
    }

    public boolean isEmpty(){
        return getInputPin().getText().toString().isEmpty();
    }
    public boolean isValidPin() {
        // True only at exactly four characters, so both shorter and longer text fail.
        return getInputPin().getText().length() == PIN_LENGTH;
    }

    public void clear() {
        getInputPin().setText("");
    }

    @Override
    public void setEnabled(boolean enabled) {
        getInputPin().setClickable(enabled);
        getInputPin().setEnabled(enabled);
    }

    private EditText getInputPin() {
        return mHintPosition == Position.TOP? bindingTop.inputPin : bindingBot.inputPin;
    }
    private TextView getTetPinError() {
        return mHintPosition == Position.TOP? bindingTop.textPinError : bindingBot.textPinError;
    }
    private TextView getTextPin() {
        return mHintPosition == Position.TOP? bindingTop.textPin : bindingBot.textPin;
    }
    private TextView getTextHint() {
        return mHintPosition == Position.TOP? bindingTop.textPinHint : bindingBot.textPinHint;
    }
}
