/*
 * Immutable value holder for a device's brand, machine and total memory. Equality, hashing and the
 * text form are all derived from these three fields, taken in a fixed order.
 */
package app.device;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.format.ErrorFormatter;
import app.lists.ListHelper;
import app.strings.StringFormatter;

public final class DeviceInfoData {
    public final String brand;
    public final String machine;
    public final long totalMemory;

    public DeviceInfoData(String brand, String machine, long totalMemory) {
        this.brand = brand;
        this.machine = machine;
        this.totalMemory = totalMemory;
    }

    public final List asList() {
        // The order brand, machine, memory fixes both equality and hashCode. Memory is boxed as a
        // Long so that it compares by value inside the list.
        return CollectionsKt.listOf(new Object[]{this.brand, this.machine, Long.valueOf(this.totalMemory)});
    }

    public boolean equals(Object other) {
        if (!(other instanceof DeviceInfoData)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return ListHelper.equal(asList(), ((DeviceInfoData) other).asList());
    }

    public int hashCode() {
        return asList().hashCode();
    }

    public String toString() {
        StringBuilder builder = StringFormatter.begin("DeviceInfoData(brand=", this.brand, ", machine=", this.machine, ", totalMemory=");
        return ErrorFormatter.finish(this.totalMemory, ")", builder);
    }
}
