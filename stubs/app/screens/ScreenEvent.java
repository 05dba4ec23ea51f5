// Stands in for a Moloco full-screen ad event (renamed); a type only.
package app.screens;

public class ScreenEvent {
}
