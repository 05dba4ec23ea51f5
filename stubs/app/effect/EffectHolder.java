// Stand-in for a Compose lifecycle effect's holder (renamed package): its view and controller.
package app.effect;

import android.view.View;

public class EffectHolder {
    public View view;
    public Controller controller;

    public interface Controller {
        void setActive(boolean active);
    }
}
