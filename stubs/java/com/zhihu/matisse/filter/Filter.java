// Stand-in for Matisse's Filter (com.zhihu.matisse, not served by Maven Central): the base type
// addFilter takes. The system picker the stand-in opens applies no filters.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
