// Stand-in for the Croller dial library's change listener (not served here): a(..) on each progress change,
// b(..) when a touch starts, c(..) when it stops.
package d.i.a.b;

import com.sdsmdg.harjot.crollerTest.Croller;

public interface a {
    void a(Croller croller, int progress);

    void b(Croller croller);

    void c(Croller croller);
}
