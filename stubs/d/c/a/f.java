// Stand-in for the colour picker library's colour listener (not served here): told the picked colour (opaque ARGB).
package d.c.a;

public interface f {
    void a(int colour);
}
