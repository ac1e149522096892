// Stand-in for Firestore core Query: path, filters (none are made here), orders and limit of a query.
package querycore;

import querymodel.QueryPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Firestore's core Query, this stub keeps no limit type, collection group or start and end
 * bounds, only path, filters, orders and limit.
 */
public final class CoreQuery {
    public final QueryPath path;
    public final List filters;
    public final List orderBys;
    /** -1 means no limit. */
    public final long limit;

    public CoreQuery(QueryPath path, List filters, List orderBys, long limit) {
        this.path = path;
        this.filters = Collections.unmodifiableList(new ArrayList<>(filters));
        this.orderBys = Collections.unmodifiableList(new ArrayList<>(orderBys));
        this.limit = limit;
    }

    public static CoreQuery atPath(QueryPath path) {
        return new CoreQuery(path, Collections.emptyList(), Collections.emptyList(), -1);
    }

    public CoreQuery withLimit(long newLimit) {
        return new CoreQuery(path, filters, orderBys, newLimit);
    }

    public CoreQuery withOrder(SortOrder order) {
        List all = new ArrayList<>(orderBys);
        all.add(order);
        return new CoreQuery(path, filters, all, limit);
    }
}
