/*
 * Builds a two-element EnumDescriptor and checks that GeneratedDescriptor, given that count and
 * name, yields one OBJECT-kind descriptor per element, each named with the enum name, a dot and
 * the element's name, as Mode.B shows.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import org.junit.Test;

public class GeneratedDescriptorTest {
    @Test
    public void eachEnumElementGetsAnObjectDescriptorNamedAfterItsEnum() {
        EnumDescriptor mode = new EnumDescriptor("Mode", 2);
        mode.addElement("A", false);
        mode.addElement("B", false);

        SerialDescriptor[] elements = (SerialDescriptor[]) new GeneratedDescriptor(2, "Mode", mode).invoke();

        assertEquals(2, elements.length);
        assertEquals("Mode.B", elements[1].getSerialName());
        assertEquals(StructureKind.OBJECT.INSTANCE, elements[1].getKind());
    }
}
