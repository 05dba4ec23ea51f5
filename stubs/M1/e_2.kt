// Stands in for a request handler (renamed).
package M1

fun interface e_2 {
    fun a(request: o): o
}
