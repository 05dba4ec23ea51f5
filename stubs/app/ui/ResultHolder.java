// Stand-in for an SDK's result holder (renamed package).
package app.ui;

public class ResultHolder {
    public Object result;
}
