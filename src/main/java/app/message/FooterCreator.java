package app.message;

/**
 * Phone number check of the phone-entry screen.
 */
public class FooterCreator {

    /**
     * A mainland mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
