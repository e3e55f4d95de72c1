/*
 * Formats and parses money amounts, phone numbers and card numbers as strings, and installs
 * Android TextWatcher instances that reformat EditText content as the user types. Each watcher
 * keeps its own state in anonymous-class fields. One is a reentrancy flag, because changing the
 * text from afterTextChanged fires the watcher again; another holds the last accepted text or the
 * text before the edit. The helpers replaceNonDigits and replaceSpaces feed the parsers and
 * formatters, and checkCardNumber passes to luhnCheck only after a length test.
 */
package ua.norteren.android.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;

public class TextFormatManager {

	/**
	 * Treats every digit in the input as kopeyki, so "12,50" becomes 1250 and is shown as 12.5
	 * through the amount format. Null or digit-free input gives "0" without touching resources,
	 * and too many digits for an int make parseInt throw NumberFormatException.
	 */
	public static String formatAmount(String amountSum) {
		if (amountSum == null) {
			return "0";
		}

		String noNonDigitsSum = replaceNonDigits(amountSum);
		if (!noNonDigitsSum.isEmpty()) {
			int kopeykiSum = parseInt(amountSum);
			return formatAmount(kopeykiSum);
		}
		return "0";
	}

	public static String formatAmount(int amountKopeyki) {
		// Dividing by a double keeps the fraction, so 1999 gives 19.99 rather than 19; the format
		// pattern comes from the string resource, reached through
		// NorteRenApplication.getAppComponent() at call time.
		return String.format(NorteRenApplication.getAppComponent().context().getString(R.string.format_amount), amountKopeyki / 100.0d);
	}



	public static String replaceSpaces(String source) {
		// Removes only the ASCII space character; tabs and other whitespace stay.
		return source.replaceAll(" ", "");
	}

	public static String replaceNonDigits(String source) {
		return source.replaceAll("\\D", "");
	}

	public static String addPlusPhoneNumber(String phone) {
        return "+" + phone;
    }

	public static String breakSentencesIntoLines(String str) {
		// Turns each ". " into a period plus newline, so "Done. Retry" becomes "Done.\nRetry"; a
		// period at the end or without a following space is untouched.
		return str.replaceAll("\\. ", "\\.\n");
	}


	public static String getStringResourceByName(Context context, String strName) {
		String packageName = context.getPackageName();
		// The name is lowercased before lookup; getIdentifier returns 0 when no string resource
		// has that name, which is mapped to an empty string.
		int resId = context.getResources().getIdentifier(strName.toLowerCase(), "string", packageName);
		if (resId != 0) {
			return context.getString(resId);
		} else {
			return "";
		}
	}

	public static void setPhoneInputWatcher(final EditText phoneIn, final int countryCodeLength) {
		phoneIn.addTextChangedListener(new TextWatcher() {
			boolean isEdit = false;
			EditText phoneInput = phoneIn;
			final int COUNTRY_CODE_LENGTH = countryCodeLength;
			String lastValue = "";

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Text shorter than five characters, including a cleared field, is replaced by the
				// fixed prefix with the cursor after it, so the prefix cannot be erased.
				if (editable.toString().length() < 5) {
					phoneInput.setText("+38 0");
					phoneInput.setSelection(5);
					lastValue = "+38 0";
					return;
				}
				// An edit that breaks the fixed prefix is reverted to the last accepted value; a whole
				// number such as "380501234567" or "+38 (050) 123-45-67" is reformatted below.
				if (!replaceNonDigits(editable.toString()).startsWith("380")) {
					phoneInput.setText(lastValue);
					phoneInput.setSelection(phoneInput.getText().length());
					return;
				}
				// setText below fires this watcher again synchronously; isEdit makes that nested
				// call skip the reformat.
				if (!isEdit) {
					isEdit = true;
					String str = editable.toString();
					int selection = phoneInput.getSelectionStart();
					str = replaceNonDigits(str);
					String oldStr = editable.toString();
					char[] charArray = str.toCharArray();
					String cash = "";
					int iter = 0;
					// Rebuilds from digits only, with "+" before the first digit and a space
					// before the digits at indices COUNTRY_CODE_LENGTH, +3 and +6; with a length
					// of 2, "380501234567" becomes "+38 050 123 4567".
					for (char chr : charArray) {
						if (iter == 0) {
							cash += "+";
						} else {
							if (iter == COUNTRY_CODE_LENGTH) {
								cash += " ";
							} else if (iter == COUNTRY_CODE_LENGTH + 3) {
								cash += " ";
							} else if (iter == COUNTRY_CODE_LENGTH + 6) {
								cash += " ";
							}
						}
						cash += chr;
						iter++;
					}
					phoneInput.setText(cash);
					
					// When the cursor is not strictly inside the old text, it shifts by the length
					// change: typing the 4 in "+38 050 1234" leaves the cursor at 12, the result
					// "+38 050 123 4" gives diff -1, and the cursor moves to 13, past the inserted
					// space.
					int diff = oldStr.length() - cash.length();
					if (selection < oldStr.length() &&
							selection > 0) {
						if (Character.isDigit(oldStr.toCharArray()[selection - 1]) && oldStr.length() > cash.length()) {
							diff = str.length() - cash.replaceAll("\\D", "").length();
							selection -= diff;
						}
					} else {
						selection = Math.abs(selection - diff);
					}
					phoneInput.setSelection(selection);
					isEdit = false;
					// This text is what the prefix check restores when a later edit no longer
					// starts with "380".
					lastValue = editable.toString();
				}
			}
		});
	}

	public static void setCardNumberInputWatcher(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			EditText cardInput = editText;
			private String beforeText;
			boolean isEdit = false;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Captured only for user edits, so the length comparison in afterTextChanged
				// measures the user's change rather than the watcher's own rebuild.
				if (!isEdit) {
					beforeText = cardInput.getText().toString();
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (!isEdit) {
					isEdit = true;
					// remember cursor position
					int selection = cardInput.getSelectionStart();

					// remove all non-word characters
					char[] charArray = editable.toString().replaceAll("\\W", "").toCharArray();

					// cut digits in quantity of more than 16
					int length = charArray.length > 16 ? 16 : charArray.length;
					
					// clear string
					editable.clear();
					
					// rebuild string: insert spaces between every 4 digits
					for (int j = 0; j < length; j++) {
						// j > 3 && j % 4 == 0 puts a space before indices 4, 8 and 12, giving four
						// groups of four; the \W filter above keeps letters and underscores as
						// well as digits.
						if (j > 3 && ((j + 1) % 4) == 1) {
							editable.append(" ");
						}

						editable.append(charArray[j]);
					}
					
					// Spaces sit at offsets 4, 9 and 14, so a cursor at a multiple of 5 lies just
					// past one. Typing a fifth digit leaves the cursor at 5 in "1234 5", moved to
					// 6; deleting it from "1234 5" leaves 5 in "1234", moved to 4.
					if (beforeText.length() < editable.toString().length()) {	
						if (selection % 5 == 0) {
							selection += 1;
						}
					} else if (beforeText.length() > editable.toString().length()) {
						if (selection % 5 == 0) {
							selection -= 1;
						}
					}
					
					// change cursor position
					try {
						// setSelection throws when the index is beyond the rebuilt text, for
						// example after input past sixteen characters was cut; the exception is
						// only printed.
						cardInput.setSelection(selection);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
					beforeText = "";
					isEdit = false;
				}
			}
		});
	}

	/**
	 * Listener for EditText with currency value; parses and set values correctly
	 *
	 */

	public static void setCurrencyInputListener(final EditText text) {
		text.addTextChangedListener(new TextWatcher() {
			boolean mEditing = false;
			String mPrevious = null;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public synchronized void afterTextChanged(Editable s) {
				if (!mEditing) {
					mEditing = true;
					String newText = s.toString();

					// More than one '.', ',' or space in total drops the last character of the
					// text, which is the typed one only when typing at the end.
					if (checkSigns(newText) > 1) {
						omitLastInput(s);
					} else {
						boolean dot = newText.contains(".");
						boolean comma = newText.contains(",");

						// The comma becomes a dot in place without changing the length, so
						// positions found in newText still match s below.
						if (comma) {
							int pos = newText.indexOf(',');
							s = s.replace(pos, pos + 1, ".");
						}

						// A lone "." or "," splits into an empty array because trailing empty
						// strings are dropped, and the field is cleared; an empty text splits into
						// one empty element instead.
						String[] amountArr = newText.split(dot || comma ? (comma ? "," : "\\.") : ",");
						if (amountArr.length == 0) {
							s.clear();
						} else {
							// Fraction trimming runs only on the first pass or when the text grew,
							// so "12.345" loses its last digit while deleting characters never
							// triggers it.
							if (mPrevious == null || mPrevious.length() < s.length()) {
								if (amountArr.length == 2) {
									if (amountArr[1].length() > 2) {
										omitLastInput(s);
									}
								}
							}

							// Leading zeros of the integer part are counted: "007.5" loses two to
							// give "7.5", while an all-zero part such as "000" keeps one and
							// becomes "0".
							int pos = 0;
							while (pos < amountArr[0].length() && amountArr[0].charAt(pos) == '0') {
								pos++;
							}

							if (pos > 0) {
								if (pos == amountArr[0].length()) {
									s.replace(0, pos - 1, "");
								} else {
									s.replace(0, pos, "");
								}
							}

						}
					}
					// Records this pass's result for the growth test on the next call.
					mPrevious = s.toString();
					mEditing = false;
				}
			}

			private int checkSigns(String str) {
				int count = 0;
				for (int i = 0; i < str.length(); i++) {
					char ch = str.charAt(i);
					if (ch == ',' || ch == '.' || ch == ' ') {
						++count;
					}
				}
				return count;
			}

			private void omitLastInput(Editable s) {
				s.replace(s.length() - 1, s.length(), "");
			}
		});
	}

	public static float parseFloat(String value){
		// "12,5 UAH" gives 12.5 and text with no digit, dot or comma gives 0, but two separators
		// as in "1,234.5" become "1.234.5" and Float.parseFloat throws NumberFormatException.
		value = value.replaceAll("[^\\d.,]", "");
		value = value.isEmpty() ? "0" : value;
		value = value.replaceAll(",", ".");
		return Float.parseFloat(value);
	}

	public static int parseInt(String value){
		// A minus sign is stripped too, so "-42" parses as 42; input without digits, or beyond int
		// range, throws NumberFormatException.
		value = replaceNonDigits(value);
		return Integer.parseInt(value);
	}

	public static long parseLong(String value){
		// Same stripping as parseInt with the wider long range; digit-free input still throws.
		value = replaceNonDigits(value);
		return Long.parseLong(value);
	}

	/**
	 * Parses and formats input
	 * @param maxIntegerLength maximum number of digits before the decimal separator
	 * @return watcher for currency input
	 */
	public static TextWatcher getCurrencyInputListener(final int maxIntegerLength) {
		// Runs the same pass as setCurrencyInputListener but is returned rather than attached, and
		// its integer-part step also enforces MAX_INTEGER_LENGTH.
		return new TextWatcher() {
			boolean mEditing = false;
			String mPrevious = null;
			final int MAX_INTEGER_LENGTH = maxIntegerLength;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public synchronized void afterTextChanged(Editable s) {
				if (!mEditing) {
					mEditing = true;
					String newText = s.toString();
					if (checkSigns(newText) > 1) {
						omitLastInput(s);
					} else {
						boolean dot = newText.contains(".");
						boolean comma = newText.contains(",");
						if (comma) {
							int pos = newText.indexOf(',');
							s = s.replace(pos, pos + 1, ".");
						}

						String[] amountArr = newText.split(dot || comma ? (comma ? "," : "\\.") : ",");
						if (amountArr.length == 0) {
							s.clear();
						} else {
							if (mPrevious == null || mPrevious.length() < s.length()) {
								if (amountArr.length == 2) {
									if (amountArr[1].length() > 2) {
										omitLastInput(s);
									}
								}
							}
							// Leading-zero trimming takes precedence over the length cap: "0012"
							// loses two zeros, and "00" keeps one to become "0".
							if (amountArr[0].length() > 0) {
								if (amountArr[0].charAt(0) == '0' && amountArr[0].length() > 1) {
									int i = 1;
									int zeroCounter = i;
									while (i < amountArr[0].length()) {
										if (amountArr[0].charAt(i) == '0') {
											zeroCounter++;
										} else {
											break;
										}
										i++;
									}
									s.delete(0, zeroCounter == amountArr[0].length() ? zeroCounter - 1 : zeroCounter);
								} else if (amountArr[0].length() == MAX_INTEGER_LENGTH) {
									if (amountArr.length > 1 && s.charAt(MAX_INTEGER_LENGTH) != '.') {
										s.insert(MAX_INTEGER_LENGTH, ".", 0, 1);
									}
								} else if (amountArr[0].length() > MAX_INTEGER_LENGTH) {
									// An integer part longer than the cap cuts the text at that
									// length, fraction included: with a cap of 5, "123456.7"
									// becomes "12345".
									s.delete(MAX_INTEGER_LENGTH, s.length());
								}
							}
						}
					}
					mPrevious = s.toString();
					mEditing = false;
				}
			}

			private int checkSigns(String str) {
				int i = 0;
				char ch;
				int count = 0;
				while (i < str.length()) {
					ch = str.charAt(i);
					if (ch == ',' || ch == '.' || ch == ' ') {
						++count;
					}
					i++;
				}
				return count;
			}

			private void omitLastInput(Editable s) {
				s.replace(s.length() - 1, s.length(), "");
			}
		};
	}


	/**
	 * Strips spaces and adds one after every fourth character except at the end, so ten characters
	 * give "1234 5678 90"; the content is not checked.
	 */
	public static String formatCardNumber(String cardnumber){
		StringBuilder builder = new StringBuilder();
		int i = 0;
		char[] charArray = replaceSpaces(cardnumber).toCharArray();

		while (i < charArray.length){
			builder.append(charArray[i]);
			if ((++i)%4 == 0 && i<charArray.length) builder.append(' ');
		}

		return builder.toString();
	}

	/**
	 * Checks card number: if it has 16 digits and pass Luhn algorithm
	 * @param cardnumber card number, may contain non-digit characters
	 * @return true if the number is valid
	 */

	public static boolean checkCardNumber(String cardnumber){
		// Non-digits are stripped first, so "4111 1111 1111 1111" passes, and luhnCheck only ever
		// receives digit strings.
		String str = replaceNonDigits(cardnumber);
		return str.length() == 16 && luhnCheck(str);

	}

	public static boolean isPhoneValid(CharSequence phone){
		// Requires "+38", "0" and then exactly nine digits, allowing one space or hyphen after
		// "+38", after the "0" and after each digit; "+38 050 123 45 67" and "+380501234567" both
		// match.
		Pattern pattern = Pattern.compile("(\\+38)([- ]?(0)[- ]?((\\d[- ]?){9}))");
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();
	}

	/**
	 * Doubles every second digit leftwards from the second-to-last, where % 10 + 1 equals
	 * subtracting 9 for 10 to 18, so 14 becomes 5. For "4111111111111111", the doubled digits give
	 * 8 + 7×2 and the rest 8, total 30, so it passes; a non-digit makes Integer.parseInt throw.
	 */
	private static boolean luhnCheck(String ccNumber) {
		int sum = 0;
		int[] digits = new int[ccNumber.length()];

		/**
		 * parse all digits
		 */
		for (int i = 0; i < ccNumber.length(); i++) {
			digits[i] = Integer.parseInt(ccNumber.substring(i, i + 1));
		}

		/**
		 * multiply each 2nd digit on 2 starting from the next to the last and subtract 9 if number has 2 digits
		 */
		for (int i = digits.length - 2; i >= 0; i -= 2) {
			digits[i] *= 2;
			if (digits[i] > 9) {
				digits[i] = digits[i] % 10 + 1;
			}
		}

		/**
		 * sum all digits
		 */
		for (int i = 0; i < digits.length; i++) {
			sum += digits[i];
		}

		return sum % 10 == 0;
	}
}
