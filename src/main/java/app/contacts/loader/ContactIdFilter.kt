package app.contacts.loader

/** The contact ids that a filter matched, or null when there is no filter. */
class ContactIdFilter(val ids: List<String>?)
