function boundingbox = myBoundingBox(xsize, ysize, zsize, centerx, centery, centerz)
% The box with edge lengths xsize, ysize, zsize centred on (centerx, centery, centerz), as
% [xmin ymin zmin xlen ylen zlen], the layout that calcboundingbox gives.
boundingbox = [centerx - xsize/2, centery - ysize/2, centerz - zsize/2, xsize, ysize, zsize];
