// Stand-in for an SDK event value (renamed).
package model;

public class EventValue {
}
