// Stands in for a savedstate registry list (renamed): an ArrayList with an initial capacity.
package registry

class RegistryList(capacity: Int) : ArrayList<Any?>(capacity)
