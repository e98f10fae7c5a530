package com.billy.elevator.control;

public final class InputValidator {
  public static final boolean isBlank(String text) {
    // A string of only whitespace counts as blank.
    return (text == null || text.trim().length() == 0);
  }
  
  // Returns 0 for a valid number, 1 if longer than 20, 2 if not all digits, 3 if blank.
  public static final int validatePhoneNumber(String number) {
    // Blank is checked first, so "   " gives 3. Length counts untrimmed characters before the
    // digit check, so 21 letters give 1 and " 12" gives 2.
    int status = 1;
    if(isBlank(number))
      status = 3;
    else if(number.length() > 20)
      status = 1;
    else {
      boolean allDigits = true;
      for(int i=0; i < number.length(); i++) {
        char ch = number.charAt(i);
        if(ch < '0' || ch > '9') {
          allDigits = false;
          break;
        }
      }
      if(allDigits)
        status = 0;
      else
        status = 2;
    }
    return status;
  }

  // Returns 1 if not a number, 2 if outside 0..300, 3 if valid.
  public static final int validateDelay(String text) {
    // Here 3 means valid, unlike validatePhoneNumber. For example, "300" gives 3, "301" gives 2,
    // and "abc" or null gives 1.
    int status = 1;
    int delay = 0;
    boolean parsed = false;
    try {
      delay = Integer.parseInt(text);
      parsed = true;
    } catch (Exception e) {
      parsed = false;
    }
    if (parsed)
      if (delay < 0 || delay > 300)
        status = 2;
      else
        status = 3;
    return status;
  }
}
