/*
 * Declares an annotation that is discarded after compilation and carries six int constants valued
 * 0 through 5.
 */
package ui.widget.flexbox.layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BasePresenter {
    int FIRST = 0;
    int SECOND = 1;
    int THIRD = 2;
    int FOURTH = 3;
    int FIFTH = 4;
    int SIXTH = 5;
}
