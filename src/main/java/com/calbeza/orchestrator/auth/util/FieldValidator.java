/*
 * Checks password and username strings by length and by scanning for any character outside an
 * allowed set; a string is valid only when both checks pass.
 */
package com.calbeza.orchestrator.auth.util;

import java.util.Scanner;

public class FieldValidator {
    // Both patterns match a single character outside the allowed set
    private static final String PASSWORD_VALID_CHARACTER_REGEX = "[^a-zA-Z0-9!\"#$%&'()*+,\\-./:;<=>?_@\\[\\\\\\]^`{|}~]";
    private static final String USERNAME_VALID_CHARACTER_REGEX = "[^a-zA-Z0-9_]";
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int MAX_PASSWORD_LENGTH = 32;
    private static final int MIN_USERNAME_LENGTH = 6;
    private static final int MAX_USERNAME_LENGTH = 14;


    /**
     * Valid means 6 to 32 characters, each a letter, digit or one of the listed ASCII symbols. A
     * space or a non-ASCII letter fails, as in "pass word1".
     */
    public static boolean passwordFieldIsValid(String passwordToCheck){
        // A null result from findWithinHorizon means no disallowed character was found.
        return  (passwordToCheck.length() >= MIN_PASSWORD_LENGTH)
                && (passwordToCheck.length() <= MAX_PASSWORD_LENGTH)
                && new Scanner(passwordToCheck).findWithinHorizon(PASSWORD_VALID_CHARACTER_REGEX, 0) == null;
    }

    /**
     * Valid means 6 to 14 letters, digits or underscores: "user_01" passes, while "user-01" fails
     * on the hyphen.
     */
    public static boolean usernameFieldIsValid(String usernameToCheck){
        return  (usernameToCheck.length() >= MIN_USERNAME_LENGTH)
                && (usernameToCheck.length() <= MAX_USERNAME_LENGTH)
                && new Scanner(usernameToCheck).findWithinHorizon(USERNAME_VALID_CHARACTER_REGEX, 0) == null;
    }
}
