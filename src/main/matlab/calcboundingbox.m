function [xmin, ymin, zmin, xlen, ylen, zlen] = calcboundingbox(label, i)
% Bounding box of object i of a label image: its first row (x), column (y) and slice (z), and its
% extent along each, in voxels.
[x, y, z] = ind2sub(size(label), find(label == i));
xmin = min(x); ymin = min(y); zmin = min(z);
xlen = max(x) - xmin + 1; ylen = max(y) - ymin + 1; zlen = max(z) - zmin + 1;
