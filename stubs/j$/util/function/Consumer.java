// Stand-in for j$.util.function.Consumer, the desugared library's copy of
// java.util.function.Consumer (core library desugaring renames it; no registry serves it).
package j$.util.function;

public interface Consumer {

    void accept(Object value);
}
