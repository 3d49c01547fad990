package app.login;

import app.model.BaseView;

/**
 * Both nested views declare nothing beyond what BaseView already requires.
 */
public class DisplayUtils {

    public interface PhoneLoginView extends BaseView {

    }

    public interface AuthCodeLoginView extends BaseView {

    }
}
