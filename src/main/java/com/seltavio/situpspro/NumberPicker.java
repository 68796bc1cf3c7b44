package com.seltavio.situpspro;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Up/down picker for the reminder's advance days, 0 to 30. A press steps once; a hold repeats
 * every repeatDelay until released.
 */
public class NumberPicker extends LinearLayout {
	
	// Characters the text field accepts
	static final char[] acceptedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
	
	// Never set here, so the text field takes plain numbers
	String[] displayedValues;
	final InputFilter numberFilter = new NumberPickerKeyListener(this);
	
	int minValue = 0;
	int maxValue = 30;
	int value;
	
	// Set while a button is held; the repeat task runs only while one is set
	boolean incrementing;
	boolean decrementing;
	
	final Handler handler = new Handler(Looper.getMainLooper());
	long repeatDelay = 300;
	
	private final NumberPickerRepeatTask repeatTask = new NumberPickerRepeatTask(this);
	private final EditText input;
	
	public NumberPicker(Context context) {
		this(context, null);
	}
	
	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
		
		NumberPickerButton incrementButton = (NumberPickerButton) findViewById(R.id.increment);
		incrementButton.setPicker(this);
		incrementButton.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				startRepeat(true);
				return true;
			}
		});
		
		NumberPickerButton decrementButton = (NumberPickerButton) findViewById(R.id.decrement);
		decrementButton.setPicker(this);
		decrementButton.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				startRepeat(false);
				return true;
			}
		});
		
		input = (EditText) findViewById(R.id.timepicker_input);
		input.setFilters(new InputFilter[] { new NumberPickerInputFilter(this) });
		input.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		
		showValue();
	}
	
	// Text to number; unparsable text gives minValue
	static int parseValue(NumberPicker picker, String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return picker.minValue;
		}
	}
	
	// Starts a hold; the release arrives later as increment() or decrement()
	private void startRepeat(boolean up) {
		handler.removeCallbacks(repeatTask);
		incrementing = up;
		decrementing = !up;
		handler.post(repeatTask);
	}
	
	// Ends a hold; returns false when none was running
	private boolean stopRepeat() {
		if (!incrementing && !decrementing)
			return false;
		incrementing = false;
		decrementing = false;
		handler.removeCallbacks(repeatTask);
		return true;
	}
	
	private void showValue() {
		input.setText(String.valueOf(value));
		input.setSelection(input.getText().length());
	}
	
	final void changeValue(int newValue) {
		value = Math.max(minValue, Math.min(maxValue, newValue));
		showValue();
	}
	
	// Release of the up button: ends a hold, otherwise steps once
	final void increment() {
		if (!stopRepeat())
			changeValue(value + 1);
	}
	
	// Release of the down button: ends a hold, otherwise steps once
	final void decrement() {
		if (!stopRepeat())
			changeValue(value - 1);
	}
	
	/**
	 * Takes the typed text into the value. Empty or unparsable text keeps the current value.
	 */
	public final void commitInput() {
		String text = String.valueOf(input.getText()).trim();
		int newValue = value;
		if (text.length() > 0) {
			try {
				newValue = Integer.parseInt(text);
			} catch (NumberFormatException e) {
				// keep the current value
			}
		}
		changeValue(newValue);
	}
	
	public final void setValue(int newValue) {
		changeValue(newValue);
	}
	
	public final int getValue() {
		return value;
	}
}
