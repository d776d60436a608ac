// Stand-in for the MATLAB Runtime (not the real runtime): a handle on one component. It unpacks the
// component's archive, a zip of its .m files, and hands each call to GNU Octave (octave-cli, with
// the image package), passing the values through binary files in a temp folder.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Each call writes a script, runs it in a new octave-cli process and passes values through files,
 * unlike the MATLAB Runtime, which runs the compiled component itself without Octave.
 */
public class MWMCR {
    /** Value classes on the wire: each value is its class, its dimensions, then its elements. */
    private static final int DOUBLE = 0, LOGICAL = 1, CHAR = 2;

    /** Reads and writes the values of one call; the M-code of the call follows it. */
    private static final String OCTAVE_IO = String.join("\n",
        "1;",
        "function x = get_value(file)",
        "  f = fopen(file, 'r', 'ieee-be'); c = fread(f, 1, 'double'); n = fread(f, 1, 'double');",
        "  d = fread(f, n, 'double')'; x = reshape(fread(f, prod(d), 'double'), d); fclose(f);",
        "  if c == 1, x = logical(x); elseif c == 2, x = char(x); end",
        "end",
        "function put_value(file, x)",
        "  if islogical(x), c = 1; elseif ischar(x), c = 2; elseif isnumeric(x), c = 0;",
        "  else error('output of class %s cannot be returned to Java', class(x)); end",
        "  f = fopen(file, 'w', 'ieee-be'); fwrite(f, [c, ndims(x), size(x)], 'double');",
        "  fwrite(f, double(x(:)), 'double'); fclose(f);",
        "end",
        "");

    private static final String EXIT_NOISE = "error: ignoring const execution_exception& while preparing to exit";

    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException {
        File folder = options.getExtractLocation().getFolder(componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName + ".ctf"))) {
            Files.createDirectories(folder.toPath());
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path target = folder.toPath().resolve(entry.getName());
                if (!entry.isDirectory()) {
                    Files.createDirectories(target.getParent());
                    Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot unpack " + componentName + ".ctf into " + folder + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(new ArrayList<Object>(), Arrays.asList((Object[]) args), signature);
    }

    /**
     * Here dispose only marks the instance so that later invoke calls throw, and nothing is
     * released. The MATLAB Runtime's dispose, by contrast, frees the native resources that the
     * instance holds.
     */
    public synchronized void dispose() {
        fDisposed = true;
    }

    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        synchronized (this) {
            if (fDisposed) {
                throw new MWException("Cannot call " + signature.name + ": the component instance is disposed");
            }
        }
        if (!signature.hasVarargin && rhs.size() > signature.maxInputs) {
            throw new MWException("Too many inputs to " + signature.name + ": " + rhs.size() + " given, at most "
                                  + signature.maxInputs);
        }
        if (!signature.hasVarargout && lhs.size() > signature.maxOutputs) {
            throw new MWException("Too many outputs from " + signature.name + ": " + lhs.size()
                                  + " requested, at most " + signature.maxOutputs);
        }
        Path work = null;
        try {
            work = Files.createTempDirectory("mcr");
            StringBuilder code = new StringBuilder(OCTAVE_IO).append("pkg load image\naddpath('")
                .append(quote(fFolder.getAbsolutePath())).append("');\nd = '").append(quote(work.toString()))
                .append("';\ntry\n  in = cell(1, ").append(rhs.size()).append(");\n  out = cell(1, ")
                .append(lhs.size()).append(");\n");
            for (int i = 0; i < rhs.size(); i++) {
                writeValue(work.resolve("in" + (i + 1)), rhs.get(i));
                code.append("  in{").append(i + 1).append("} = get_value(fullfile(d, 'in").append(i + 1).append("'));\n");
            }
            code.append("  [out{:}] = ").append(signature.name).append("(in{:});\n")
                .append("  for i = 1:numel(out), put_value(fullfile(d, sprintf('out%d', i)), out{i}); end\n")
                .append("catch e\n  f = fopen(fullfile(d, 'error'), 'w'); fputs(f, e.message); fclose(f);\nend\n");
            Path script = work.resolve("call.m");
            Files.writeString(script, code);
            Process octave = new ProcessBuilder("octave-cli", "-q", script.toString()).redirectErrorStream(true).start();
            try (BufferedReader printed = new BufferedReader(new InputStreamReader(octave.getInputStream()))) {
                // Octave 7 prints this line as it exits once the image package is loaded: it is no error
                printed.lines().filter(line -> !line.equals(EXIT_NOISE)).forEach(System.out::println);
            }
            int status = octave.waitFor();
            Path error = work.resolve("error");
            if (Files.exists(error)) {
                throw new MWException(Files.readString(error));
            }
            if (status != 0) {
                throw new MWException("Octave ended with status " + status + " running " + signature.name);
            }
            for (int i = 0; i < lhs.size(); i++) {
                lhs.set(i, readValue(work.resolve("out" + (i + 1))));
            }
        } catch (IOException e) {
            throw new MWException("Cannot run " + signature.name + " in Octave: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new MWException("Interrupted while running " + signature.name);
        } finally {
            delete(work);
        }
    }

    private static String quote(String text) {
        return text.replace("'", "''");
    }

    private static void delete(Path folder) {
        if (folder == null) {
            return;
        }
        try (Stream<Path> paths = Files.walk(folder)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            // a leftover temp folder does not fail the call
        }
    }

    /** Writes a Number, Boolean, String or primitive array of any depth. */
    private static void writeValue(Path file, Object value) throws IOException, MWException {
        int type;
        int[] dims;
        double[] data;
        if (value instanceof String) {
            String text = (String) value;
            type = CHAR;
            dims = new int[] {1, text.length()};
            data = text.chars().asDoubleStream().toArray();
        } else if (value instanceof Number || value instanceof Boolean) {
            type = value instanceof Boolean ? LOGICAL : DOUBLE;
            dims = new int[] {1, 1};
            data = new double[] {value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).doubleValue()};
        } else if (value != null && value.getClass().isArray() && elementType(value.getClass()).isPrimitive()) {
            type = elementType(value.getClass()) == boolean.class ? LOGICAL : DOUBLE;
            int depth = value.getClass().getName().lastIndexOf('[') + 1;
            dims = new int[Math.max(depth, 2)];
            Arrays.fill(dims, 1);
            Object level = value;
            for (int i = dims.length - depth; i < dims.length; i++) {
                dims[i] = Array.getLength(level);
                level = dims[i] > 0 && i < dims.length - 1 ? Array.get(level, 0) : level;
            }
            data = new double[Arrays.stream(dims).reduce(1, (a, b) -> a * b)];
            copy(value, dims, dims.length - depth, 0, 1, data, true);
        } else {
            throw new MWException("Unsupported input type: " + (value == null ? "null" : value.getClass().getName()));
        }
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
            out.writeDouble(type);
            out.writeDouble(dims.length);
            for (int d : dims) {
                out.writeDouble(d);
            }
            for (double x : data) {
                out.writeDouble(x);
            }
        }
    }

    /** Reads a value back: numeric as nested double arrays, logical as nested boolean arrays, char as String. */
    private static Object readValue(Path file) throws IOException {
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            int type = (int) in.readDouble();
            int[] dims = new int[(int) in.readDouble()];
            for (int i = 0; i < dims.length; i++) {
                dims[i] = (int) in.readDouble();
            }
            double[] data = new double[Arrays.stream(dims).reduce(1, (a, b) -> a * b)];
            for (int i = 0; i < data.length; i++) {
                data[i] = in.readDouble();
            }
            if (type == CHAR) {
                StringBuilder text = new StringBuilder();
                for (double c : data) {
                    text.append((char) c);
                }
                return text.toString();
            }
            Object value = Array.newInstance(type == LOGICAL ? boolean.class : double.class, dims);
            copy(value, dims, 0, 0, 1, data, false);
            return value;
        }
    }

    private static Class<?> elementType(Class<?> arrayClass) {
        return arrayClass.isArray() ? elementType(arrayClass.getComponentType()) : arrayClass;
    }

    /**
     * Copies between a nested Java array, whose level L is MATLAB dimension L of dims, and the flat
     * column-major data: element [i][j][k] is MATLAB's (i,j,k).
     */
    private static void copy(Object array, int[] dims, int level, int offset, int stride, double[] data,
                             boolean toData) {
        for (int i = 0; i < Array.getLength(array); i++) {
            int index = offset + i * stride;
            if (level < dims.length - 1) {
                copy(Array.get(array, i), dims, level + 1, index, stride * dims[level], data, toData);
            } else if (toData) {
                data[index] = array instanceof boolean[] ? (((boolean[]) array)[i] ? 1 : 0) : Array.getDouble(array, i);
            } else if (array instanceof boolean[]) {
                ((boolean[]) array)[i] = data[index] != 0;
            } else {
                ((double[]) array)[i] = data[index];
            }
        }
    }
}
